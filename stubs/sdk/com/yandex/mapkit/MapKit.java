// Stand-in for Yandex MapKit's MapKit (see MapKitFactory.java): counts the screens that keep the map running.
package com.yandex.mapkit;

public final class MapKit {
    private int started;

    MapKit() {
    }

    public void onStart() {
        started++;
    }

    public void onStop() {
        if (started > 0) started--;
    }
}
