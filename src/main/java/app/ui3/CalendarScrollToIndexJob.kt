/*
 * Packages a PagerState and a page index as a suspend action that animates the pager to that page.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CalendarScrollToIndexJob(
    private val calendarState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        calendarState.animateScrollToPage(
            index
        )
    }
}
