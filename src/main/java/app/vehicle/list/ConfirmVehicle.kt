/*
 * Serializable record of an id, mileage, value string and type; type falls back to DOCUMENT when
 * absent.
 */
package app.vehicle.list

import kotlinx.serialization.Serializable
import ru.zennetix.ui.vehicle.AddVehicleType

@Serializable
data class ConfirmVehicle(
  val id: String,
  val mileage: Int,
  val value: String,
  val type: AddVehicleType = AddVehicleType.DOCUMENT,
)
