package app.ui3

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list at once so that the item at [itemIndex] stands first (what scrollToItemCoroutine runs). */
suspend fun scrollListToItem(listState: LazyListState, itemIndex: Int) = listState.scrollToItem(itemIndex)
