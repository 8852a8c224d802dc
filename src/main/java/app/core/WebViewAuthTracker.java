/*
 * Sends an analytics event when a web view opens for authorization. trackOpenWebViewForAuth reads
 * the application context and a SessionScopeHolder from two lazily created statics. It then checks
 * whether the theme color equals a fixed color resource. That flag is reported together with the
 * front id, device id, label and client registration id.
 */
package app.core;

import android.content.Context;

import sid.sdk.global.analytics.models.AnalyticModels;
import sid.sdk.ui.utils.ColorExtensionsKt;

public abstract class WebViewAuthTracker {
    
    public static final Object contextLazy;
    public static final Object trackerLazy;

    static {
        m9.j_2 mode = m9.j_2.SYNCHRONIZED;
        contextLazy = g1.c_2.m(mode, ApplicationContextSupplier.INSTANCE);
        trackerLazy = g1.c_2.m(mode, ScopeRegistryHolder.INSTANCE);
    }

    public static void trackOpenWebViewForAuth() {
        Object lazyContext = WebViewAuthTracker.contextLazy;
        // The same context supplies both colors, and isSidTheme below is true only when they are
        // equal.
        int color = Z1.a_2.getColor((Context) ((m9.i_2) lazyContext).getValue(), 2131099706);
        int colorByTheme = ColorExtensionsKt.getColorByTheme((Context) ((m9.i_2) lazyContext).getValue(), null);

        SessionScopeHolder tracker = (SessionScopeHolder) ((m9.i_2) trackerLazy).getValue();
        boolean isSidTheme = color == colorByTheme;

        // tracker.settings must be an ElkRepository for both reads.
        String clientRegId = ((ElkRepository) tracker.settings).clientRegId();
        String label = LabelHolder.getLabel();
        DeviceInfo device = tracker.device;
        String idFront = ((ElkRepository) tracker.settings).idFront;
        String sidTheme = String.valueOf(isSidTheme);
        AnalyticModels.OpenWebViewForAuth event = new AnalyticModels.OpenWebViewForAuth(
            null, null, idFront, device.deviceId, label, 
            "android_1.0.1", clientRegId, sidTheme, null, 259, null
        );
        // The event goes to the tracker's analytics on every call; nothing here deduplicates
        // repeated opens.
        tracker.analytics.track(event);
    }
}
