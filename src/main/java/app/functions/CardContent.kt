/*
 * Shows the month selector at the state's scroll index and calendar, passing picked-day indices to
 * content.
 */
package app.functions

import androidx.compose.runtime.Composable
import app.ui3.MonthPicker

@Composable
fun CardContent(
    state: ServiceDateManagerUIState,
    content: (Int, Int, Int) -> Unit,
) {
    MonthPicker.MonthSelector(
        state.indexToScroll,
        state.calendarModel,
        null,
        0L,
        content,
    )
}
