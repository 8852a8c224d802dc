/*
 * Suspend action that animates the calendar pager one page forward, clamped to the last month
 * page.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CalendarScrollToNextJob(
    private val calendarState: PagerState,
    private val calendar: CalendarModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On page 11 of 12 months, 11 + 1 = 12 is clamped back to 11.
        calendarState.animateScrollToPage(
            Math.min(calendarState.currentPage + 1, calendar.months.size - 1)
        )
    }
}
