/*
 * Pairs a vehicle with whether its card takes clicks and shows opaque.
 */
package app.client

data class VehicleItemModel(
    val vehicle: Vehicle,
    val enabled: Boolean,
)
