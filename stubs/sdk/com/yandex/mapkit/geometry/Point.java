// Stand-in for Yandex MapKit (not served by a registry; a map renderer): keeps what the app sets on the map and draws
// no tiles. Only the members the app calls.
package com.yandex.mapkit.geometry;

public final class Point {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
