/*
 * Turns a horizontal drag delta into a wrapping page change, copies the new index into the holder,
 * and then always marks the pager visible again.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AlphaPagerSwipeHandler(
    private val pageIndex: MutableIntState,
    private val itemCount: Int,
    private val holder: ViewStateHolder,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope, delta: Float) {
        // Deltas within ±50 change no page; a negative delta beyond that advances and a positive
        // one goes back, e.g. with 3 items, -80 at index 2 wraps to 0.
        if (delta !in -50.0f..50.0f) {
            if (delta !in 0.0f..Float.MAX_VALUE) {
                pageIndex.intValue = if (pageIndex.intValue + 1 > itemCount - 1) {
                    0
                } else {
                    pageIndex.intValue + 1
                }
                holder.pageIndex = pageIndex.intValue
            } else {
                pageIndex.intValue = if (pageIndex.intValue == 0) {
                    itemCount - 1
                } else {
                    pageIndex.intValue - 1
                }
                holder.pageIndex = pageIndex.intValue
            }
        }
        visibleState.value = true
    }
}
