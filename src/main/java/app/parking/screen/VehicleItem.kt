/*
 * Serializable navigation route holding the vehicle id, registered under a fixed serial name.
 */
package app.parking.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.vehicle.item.VehicleItem")
data class VehicleItem(
    val id: String
)
