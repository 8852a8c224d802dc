/*
 * Suspending wrapper that passes the list state and index unchanged to scrollListToItem.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToItemCoroutine(listState: LazyListState, itemIndex: Int) {
    scrollListToItem(listState, itemIndex)
}
