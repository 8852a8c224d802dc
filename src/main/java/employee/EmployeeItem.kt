/*
 * Serializable holder of one employee id under a fixed serial name.
 */
package employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.all.EmployeeItem")
data class EmployeeItem(
    val id: Int,
)
