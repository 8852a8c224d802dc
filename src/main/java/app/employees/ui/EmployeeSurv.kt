/*
 * Declares a field-less singleton that kotlinx.serialization can encode as an empty structure.
 */
package app.employees.ui

import kotlinx.serialization.Serializable

@Serializable
data object EmployeeSurv
