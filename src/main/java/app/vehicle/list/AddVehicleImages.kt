/*
 * Serializable value whose only content is a single id string.
 */
package app.vehicle.list

import kotlinx.serialization.Serializable

@Serializable
data class AddVehicleImages(
  val id: String,
)
