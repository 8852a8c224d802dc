/*
 * Draws the today part of the employee time card. It shows a heading, then a row with a remote
 * icon, the start time and the length of the working day, all read from the given
 * EmployeeTimeUiState.
 */
package app.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.indent
import app.ui3.RemoteImage
import app.style.AppColors
import app.style.TextStyles

class TodayCardContent(
    val state: EmployeeTimeUiState,
) {
    
    /**
     * Declared as a ColumnScope extension, so it must be called inside a Column, where the heading
     * and the row stack vertically.
     */
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = "Сегодня",
            modifier = Modifier.indent(0),
            style = TextStyles.body,
        )
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(state.icon, Modifier.padding(end = 10.dp), 40.dp)
            
            // Both labels use weight 1 with fill, so they split equally the width left after the
            // 40 dp icon and its 10 dp end padding.
            WorkdayScreen.LabeledText(
                value = state.startText,
                label = "Начало",
                modifier = Modifier.weight(1f, true),
                valueColor = state.statusColor,
            )
            
            val timeToday = state.time
            val time = timeToday.value.value
            // The working-day value is shown in green when its success flag is set and in red
            // otherwise.
            val color = if (timeToday.value.success) {
                AppColors.green 
            } else {
                AppColors.red 
            }
            WorkdayScreen.LabeledText(
                value = time,
                label = "Рабочий день",
                modifier = Modifier.weight(1f, true),
                color = color,
            )
        }
    }
}
