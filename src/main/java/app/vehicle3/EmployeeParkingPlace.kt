/*
 * Serializable client, vehicle and location ids plus an integer period, under a fixed serial name.
 */
package app.vehicle3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.parking.EmployeeParkingPlace")
data class EmployeeParkingPlace(
    val clientId: String,
    val vehicleId: String,
    val locationId: String,
    val period: Int
) {
    companion object
}
