/*
 * A feature toggle that is always on: evaluate returns Boolean.TRUE for any context, and onEvent
 * and validate ignore what they are given.
 */
package spay.sdk.internal;

public final class AlwaysEnabledWalletFeature implements FeatureToggle {
    @Override // spay.sdk.internal.FeatureToggle
    public final void onEvent(SdkMarker2 sdkMarker) {
    }

    public final void validate(SdkMarker2 sdkMarker) {
    }

    @Override // spay.sdk.internal.FeatureToggle
    public final <T> T evaluate(RequestContext requestContext) {
        return (T) Boolean.TRUE;
    }
}
