// Stand-in for the AppMetrica SDK's entry point (com.yandex.metrica.YandexMetrica), written from the app's calls.
// The served library (com.yandex.android:mobmetricalib 3.16.2) rejects the app's placeholder key in
// YandexMetricaConfig.newConfigBuilder and would send events to the vendor's servers: this keeps the calls local.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    /** Events go to the log while activated; nothing leaves the device. */
    public static void reportEvent(String eventName) {
        if (config != null) Log.d("AppMetrica", eventName);
    }
}
