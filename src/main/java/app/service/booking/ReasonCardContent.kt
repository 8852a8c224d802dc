/*
 * Returns the reason card content: a caption, the visit description and, only when an employee
 * model is present, a divider followed by a PlateSection for that employee. The divider is the
 * same 1 dp Spacer that the booking info card uses.
 */
package app.service.booking

import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.defaultPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.PlateSection

/**
 * employeeModel is first copied into a local val, because Kotlin can smart-cast a local to
 * non-null after the check but cannot always do so for another class's property.
 */
internal fun reasonCardContent(
    state: UpcomingCarServiceUiState.ServiceInfo
): @Composable ColumnScope.() -> Unit = {
    Text(text = "Причина обращения", modifier = Modifier.defaultPadding(0), style = TextStyles.caption)
    Text(text = state.description, modifier = Modifier.padding(20.dp), style = TextStyles.labelStyle)
    val employeeModel = state.employeeModel
    if (employeeModel != null) {
        // Horizontal divider
        Spacer(
            Modifier
                .padding(horizontal = 20.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider, RectangleShape)
        )
        // Drawn only together with the divider, so a card without an employee ends right after the
        // description.
        PlateSection(
            Modifier.padding(20.dp),
            employeeModel
        )
    }
}
