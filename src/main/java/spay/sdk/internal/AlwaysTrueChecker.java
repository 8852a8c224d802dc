/*
 * A FeatureToggle stub that ignores every event and evaluates any request to Boolean.TRUE.
 */
package spay.sdk.internal;

public final class AlwaysTrueChecker implements FeatureToggle {
    @Override
    public final void onEvent(SdkMarker2 marker) {
    }

    @Override
    public final <T> T evaluate(RequestContext request) {
        return (T) Boolean.TRUE;
    }
}
