/*
 * Serializable holder of one id, encoded under a fixed serial name.
 */
package app.vehicle3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.parking.EmployeeParkingItem")
data class EmployeeParkingItem(val id: String) {
    companion object
}
