/*
 * Navigation requests. Back, Close, Dismiss and Finish are parameterless singletons. OpenUri
 * carries a link id and a URI, and SetLoading carries a loading flag.
 */
package spay.sdk.internal;

public abstract class NavigationEvent {

    public static final class Back extends NavigationEvent {
        public static final Back INSTANCE = new Back();
    }

    public static final class Close extends NavigationEvent {
        public static final Close INSTANCE = new Close();
    }

    public static final class Dismiss extends NavigationEvent {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class Finish extends NavigationEvent {
        public static final Finish INSTANCE = new Finish();
    }

    /**
     * OpenUri and SetLoading keep Object's identity equals, so two events with the same link id
     * and URI are not equal.
     */
    public static final class OpenUri extends NavigationEvent {
        public final int linkId;
        public final String uri;

        public OpenUri(int i, String uri) {
            A9.o_2.g(uri, "uri");
            this.linkId = i;
            this.uri = uri;
        }
    }

    public static final class SetLoading extends NavigationEvent {
        public final boolean loading;

        public SetLoading(boolean z) {
            this.loading = z;
        }
    }
}
