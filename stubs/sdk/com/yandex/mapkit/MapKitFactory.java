// Stand-in for Yandex MapKit's entry point (com.yandex.mapkit.MapKitFactory): MapKit is not served by a registry
// and is a map renderer, so this only keeps the settings the app passes and a MapKit with the lifecycle calls.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static String locale;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String apiKey) {
        MapKitFactory.apiKey = apiKey;
    }

    public static void setLocale(String locale) {
        MapKitFactory.locale = locale;
    }

    public static void initialize(Context context) {
        if (instance == null) instance = new MapKit();
    }

    public static MapKit getInstance() {
        if (instance == null) instance = new MapKit();
        return instance;
    }
}
