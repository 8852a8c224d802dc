/*
 * Serializable holder of a client id, encoded under a fixed serial name.
 */
package app.vehicle3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.parking.EmployeeParkingAddVehicle")
data class EmployeeParkingAddVehicle(val clientId: String) {
    companion object
}
