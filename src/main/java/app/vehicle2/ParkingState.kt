/*
 * Describes a parking entry as either current or upcoming, both sharing a Status that pairs a
 * title with a text color and a background color.
 */
package app.vehicle2

import androidx.compose.ui.graphics.Color
import app.common.ListToString
import app.ui3.EmployeeModel
import androidx.compose.ui.text.AnnotatedString

sealed interface ParkingState {

    data class Current(
        val status: Status,

        val date: AnnotatedString,
        val number: String = "№ 2700012355",
        val stages: Stages,

        val employeeModel: EmployeeModel
    ) : ParkingState {

        data class Stages(
            val index: Int = 1,
            val values: ListToString<*>
        )
    }

    /**
     * Unlike Current, date and employeeModel are nullable here, and there is no number or stages.
     */
    data class Upcoming(
        val status: Status,
        val date: AnnotatedString?,

        val employeeModel: EmployeeModel?
    ) : ParkingState

    data class Status(
        val title: String,
        val color: Color,
        val backgroundColor: Color
    )
}
