package app.ui3

/**
 * MapView2 takes location as the camera target.
 */
data class MapProperties(val location: MapLocation, val zoom: Float)
