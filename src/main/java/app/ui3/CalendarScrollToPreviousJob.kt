/*
 * Suspend action that animates the pager one page back; on page 0 the clamp keeps it at 0.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CalendarScrollToPreviousJob(
    private val calendarState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        calendarState.animateScrollToPage(
            Math.max(calendarState.currentPage - 1, 0)
        )
    }
}
