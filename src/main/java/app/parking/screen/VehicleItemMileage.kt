/*
 * Serializable VIN holder registered under a fixed serial name.
 */
package app.parking.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.vehicle.item.VehicleItemMileage")
data class VehicleItemMileage(val vin: String)
