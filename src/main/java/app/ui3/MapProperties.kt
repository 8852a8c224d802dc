package app.ui3

/**
 * PolygonMap takes location as the camera target.
 */
data class MapProperties(val location: MapLocation, val zoom: Float)
