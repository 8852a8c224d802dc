/*
 * Mirrors a ServiceResult into viewModel based on scroll position, and suspends until its
 * coroutine is cancelled because the snapshot flow never completes.
 */
package app.service.booking

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun UpcomingCarServiceEffect(
    scrollState: ScrollState,
    threshold: Int,
    viewModel: MutableState<ServiceResult<UpcomingCarService>>,
    serviceResult: MutableState<ServiceResult<UpcomingCarService>>,
) {
    // Replaces the shown value while the scroll condition holds
    val flow = snapshotFlow { scrollState.value > threshold }
    // Runs only when the boolean changes, so serviceResult is read at the moment the scroll drops
    // back to or below threshold.
    flow.collectLatest {
        viewModel.value = if (it) {
            Loading(null)
        } else {
            serviceResult.value
        }
    }
}
