/*
 * Serializable employee id and phone pair under a fixed serial name.
 */
package employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.employee.all.EmployeeBirthday")
data class EmployeeBirthday(
    val id: Long,
    val phone: String,
)
