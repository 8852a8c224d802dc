/*
 * Suspend block that scrolls the list to its first item when index is 0 and does nothing for any
 * other index.
 */
package inventory.sheet

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class SheetStartCoroutine(
    val index: Int,
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (this.index) {
            0 -> listState.scrollToItem(0)
            else -> {}
        }
    }
}
