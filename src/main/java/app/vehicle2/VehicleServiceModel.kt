/*
 * Immutable input for ServiceCard; each null field hides its row there.
 */
package app.vehicle2

data class VehicleServiceModel(
    val interval: String?,
    val last: Entry?,
    val next: Entry?
) {

    data class Entry(
        val date: String,
        val mileage: String
    )
}
