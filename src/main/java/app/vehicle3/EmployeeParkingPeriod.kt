/*
 * Serializable pair of client and vehicle ids, encoded under a fixed serial name.
 */
package app.vehicle3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.parking.EmployeeParkingPeriod")
data class EmployeeParkingPeriod(val clientId: String, val vehicleId: String) {
    companion object
}
