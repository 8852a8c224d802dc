/*
 * Advances a pager's page on a timer while auto-scroll is enabled, storing the running coroutine
 * in the shared job holder. Each run call cancels that stored job first. Then, if auto-scroll is
 * on, it launches a loop that moves to the next page, wraps to 0 past the end, and copies the
 * index into the page-change state.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

internal class AlphaPagerAutoScrollJob(
    private val autoScrollJob: MutableState<Job?>,
    private val autoScrollEnabled: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pagerState: MutableIntState,
    private val pageCount: Int,
    private val onPageChanged: AlphaPagerPageState
) {
    /** Cancel any auto-scroll in progress and optionally restart it. */
    fun run() {
        // Cancelling first keeps a restart from leaving an older loop advancing pages alongside
        // the new one.
        autoScrollJob.value?.cancel()
        if (autoScrollEnabled.value) {
            autoScrollJob.value = scope.launch {
                try {
                    // Wait 3 s before the first page change and 4 s between later ones.
                    var afterFirst = false
                    while (isActive) {
                        delay(if (afterFirst) 4000L else 3000L)
                        // With pageCount 3, page 2 gives 3, which is greater than 2, so it wraps
                        // to 0.
                        val nextPage = (pagerState.intValue + 1).let { page ->
                            if (page > pageCount - 1) 0 else page
                        }
                        pagerState.intValue = nextPage
                        onPageChanged.pageIndex = pagerState.intValue
                        afterFirst = true
                    }
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        }
    }
}
