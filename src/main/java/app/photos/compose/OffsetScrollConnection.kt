/*
 * Pre-scroll handler that moves an animated offset by each vertical scroll delta, clamped between
 * zero and minus a limit. It consumes none of the delta, so the grid still scrolls by the full
 * amount.
 */
package app.photos.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.ui3.DragScrollConnection

class OffsetScrollConnection(
    private val owner: DragScrollConnection,
    private val listState: LazyGridState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val animation = owner.state
        val current = animation.animatable.value
        val offset = available.y + current

        // The limit is the first item's scroll offset while item 0 is visible, otherwise
        // animation.offset. E.g. current -10, delta -30, limit 25 gives target -25.
        val max = if (listState.firstVisibleItemIndex == 0) {
            listState.firstVisibleItemScrollOffset
        } else {
            animation.offset.toInt()
        }

        animation.updateTarget(offset.coerceIn(-max.toFloat(), 0f))
        return Offset.Zero
    }
}
