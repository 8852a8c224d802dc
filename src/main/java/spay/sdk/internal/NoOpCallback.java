/*
 * Ignores every reported marker and resolves every request to Boolean.TRUE, whatever type the
 * caller asks for.
 */
package spay.sdk.internal;

public final class NoOpCallback implements FeatureToggle {
    @Override
    public final void report(SdkMarker2 sdkErrorMetric) {
    }

    @Override
    public final <T> T resolve(RequestContext requestTimeout) {
        return (T) Boolean.TRUE;
    }
}
