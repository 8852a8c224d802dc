package app.ui3

/** A point on the map (degrees). */
data class Location2(@JvmField val latitude: Double, @JvmField val longitude: Double)
