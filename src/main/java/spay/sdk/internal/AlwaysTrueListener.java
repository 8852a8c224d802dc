/*
 * A feature toggle that evaluates to Boolean.TRUE, cast to whatever type the caller expects, for
 * every request context, and ignores every event it is sent.
 */
package spay.sdk.internal;

public final class AlwaysTrueListener implements FeatureToggle {
    @Override
    public final <T> T evaluate(RequestContext requestContext) {
        return (T) Boolean.TRUE;
    }

    @Override
    public final void onEvent(SdkMarker2 sdkMarker2) {
    }
}
