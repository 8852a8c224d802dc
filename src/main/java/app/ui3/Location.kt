/*
 * Holds a latitude and longitude pair as doubles, with value equality.
 */
package app.ui3

data class Location(
    val lat: Double,
    val lng: Double
)
