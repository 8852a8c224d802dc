/*
 * A feature toggle whose evaluation returns Boolean.TRUE whatever the request context, and whose
 * event handler reads kind but does nothing with it.
 */
package spay.sdk.internal;

public final class SimpleResultHandler implements FeatureToggle {
    public final int kind;

    public SimpleResultHandler(int i) {
        this.kind = i;
    }

    private final void onPrimaryAction(SdkMarker2 marker2) {
    }

    private final void onSecondaryAction(SdkMarker2 marker2) {
    }

    @Override
    public final Object evaluate(RequestContext requestContext) {
        // Both branches return the same value, so kind does not change the result: a handler built
        // with 0 and one built with 5 behave alike.
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return Boolean.TRUE;
        }
    }

    @Override
    public final void onEvent(SdkMarker2 marker2) {
        int i = this.kind;
    }
}
