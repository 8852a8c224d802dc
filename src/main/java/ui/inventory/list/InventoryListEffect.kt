/*
 * Jumps the list to its first item, without animation, but only when index is zero.
 */
package ui.inventory.list

import androidx.compose.foundation.lazy.LazyListState

suspend fun InventoryListEffect(
    index: Int,
    lazyListState: LazyListState
) {
    if (index == 0) {
        lazyListState.scrollToItem(0)
    }
}
