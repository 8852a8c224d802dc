/*
 * Serializable payload with a default on every field, so it can be built empty; its fixed serial
 * name keeps the encoding independent of the Kotlin package.
 */
package app.vehicle3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.parking.EmployeeParkingSubmit")
data class EmployeeParkingSubmit constructor(val id: String? = null, val clientId: String? = null, val vehicleId: String? = null, val locationId: String? = null, val period: Int = 0, val rate: Int = 0, val place: Int = 0, val prolong: Boolean = false)
