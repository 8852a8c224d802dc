// Stand-in for Yandex MapKit (not served by a registry; a map renderer): keeps what the app sets on the map and draws
// no tiles. Only the members the app calls.
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
