// Stand-in for Yandex MapKit (not served by a registry; a map renderer): keeps what the app sets on the map and draws
// no tiles. Only the members the app calls.
package com.yandex.mapkit.geometry;

import java.util.List;

public final class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
