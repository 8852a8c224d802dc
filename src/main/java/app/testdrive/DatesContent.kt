package app.testdrive

import androidx.compose.runtime.Composable
import app.ui.MonthSelector

@Composable
fun DatesContent(
    state: TestDriveDateUiState,
    onDateClick: MonthSelectionCallback
) {
    // The selector starts at indexToScroll and reports picks through onDateClick.
    MonthSelector(
        currentIndex = state.indexToScroll,
        model = state.calendarModel,
        onSelect = onDateClick
    )
}
