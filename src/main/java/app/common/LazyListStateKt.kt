/*
 * Scrolls a lazy list so that the item at index ends up centred in the viewport.
 */
package app.common

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun LazyListState.animateScrollToItemCenter(index: Int) {
    // An off-screen item is first jumped to so that it gets laid out and its offset and size can
    // be read.
    if (layoutInfo.visibleItemsInfo.none { it.index == index }) {
        scrollToItem(index)
    }
    val targetItem = layoutInfo.visibleItemsInfo.find { it.index == index }
    if (targetItem == null) {
        animateScrollToItem(index)
        return
    }
    // For example, offset 300, size 100 and viewport 1000 scroll by -150, which moves the item to
    // 450..550 around the middle at 500.
    val viewPort = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
    // Shift so that the item's middle lines up with the viewport's middle
    animateScrollBy(targetItem.offset + (targetItem.size - viewPort) / 2f)
}
