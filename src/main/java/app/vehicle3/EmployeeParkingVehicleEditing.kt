/*
 * Serializable payload that needs an id, with vehicleId optional; a fixed serial name decouples
 * encoding from the package.
 */
package app.vehicle3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.parking.EmployeeParkingVehicleEditing")
data class EmployeeParkingVehicleEditing constructor(val id: String, val vehicleId: String? = null)
