package app.ui3

/** A point on the map (degrees), as the map code and the contacts/test-drive screens pass it. */
data class MapLocation(@JvmField val latitude: Double, @JvmField val longitude: Double)
