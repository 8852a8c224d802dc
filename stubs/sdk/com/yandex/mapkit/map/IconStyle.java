// Stand-in for Yandex MapKit (not served by a registry; a map renderer): keeps what the app sets on the map and draws
// no tiles. Only the members the app calls.
package com.yandex.mapkit.map;

import android.graphics.PointF;

/** Where the icon is anchored; the app passes only the anchor (the other settings are null). */
public final class IconStyle {
    private final PointF anchor;

    public IconStyle(PointF anchor, Object rotationType, Float zIndex, Boolean flat, Boolean visible, Float scale,
            Object tappableArea) {
        this.anchor = anchor;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
