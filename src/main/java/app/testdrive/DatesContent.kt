/*
 * Shows the date picker by passing the state's calendar model to MonthSelector and forwarding each
 * date tap to the caller.
 */
package app.testdrive

import androidx.compose.runtime.Composable
import app.ui3.MonthSelector

@Composable
fun DatesContent(
    state: TestDriveDateUiState,
    onDateClick: MonthSelectionCallback
) {
    MonthSelector(
        paddingHorizontal = state.indexToScroll,
        model = state.calendarModel,
        onItemClick = onDateClick
    )
}
