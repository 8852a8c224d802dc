/*
 * Stateless serializable singleton; its serial name defaults to the qualified class name.
 */
package app.vehicle3

import kotlinx.serialization.Serializable

@Serializable
data object EmployeeParkingList
