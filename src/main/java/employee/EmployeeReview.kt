/*
 * Serializable pair of an id and a rating under a fixed serial name, with the rating defaulting to
 * zero.
 */
package employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.all.EmployeeReview")
data class EmployeeReview(val id: Int, val rating: Float = 0F)
