/*
 * Animates a lazy list to the top of its first item; call it from a coroutine.
 */
package catalog.moto.list

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(index = 0, scrollOffset = 0)
}
