/*
 * Lets a lazy grid's items be reordered by dragging them. The pointer handler drives
 * GridDragDropState through onDragStart, then onDrag for each movement, then onDragInterrupted,
 * and AnimatedOverlay reads that state to draw every item. When the dragged item's middle moves
 * over another item, onMove is called and the state follows the item to its new index. Drags past
 * the top or bottom edge queue scroll amounts on dragEvents, which the remembered state collects.
 */
package app.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.geometry.center
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import kotlinx.coroutines.channels.Channel

/**
 * Reordering a lazy grid's items by dragging them after a long press: the dragged item follows the
 * finger, and when it is over another item the two swap places through onMove. Near an edge the grid
 * scrolls (dragEvents carries the scroll amounts).
 */
class GridDragDropState(private val state: LazyGridState, private val onMove: (Int, Int) -> Unit) {
    /**
     * This is null while no drag is in progress. After each swap it becomes the index the item
     * moved to.
     */
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set
    /**
     * Carries scroll amounts in pixels: negative past the top edge, positive past the bottom edge.
     */
    val dragEvents = Channel<Float>()
    private var draggingItemDelta by mutableStateOf(Offset.Zero)
    private var draggingItemInitialOffset by mutableStateOf(Offset.Zero)

    val isDragging: Boolean get() = draggingItemIndex != null

    /**
     * The dragged item is drawn at its start position plus the finger's movement, minus where the
     * layout now places it. Example: an item at x 0 dragged 120 px right, then swapped into a slot
     * at x 100, is shifted by 20 px. The offset is zero while the item is out of view.
     */
    val draggingItemOffset: Offset
        get() = draggingItemLayoutInfo?.let { draggingItemInitialOffset + draggingItemDelta - it.offset.toOffset() } ?: Offset.Zero

    private val draggingItemLayoutInfo: LazyGridItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    /**
     * Hit-tests the press point against the visible items' bounds, edges included. A press that
     * lands in a gap between items starts no drag.
     */
    fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            offset.x.toInt() in item.offset.x..(item.offset.x + item.size.width) &&
                offset.y.toInt() in item.offset.y..(item.offset.y + item.size.height)
        }?.also {
            draggingItemIndex = it.index
            draggingItemInitialOffset = it.offset.toOffset()
        }
    }

    fun onDragInterrupted() {
        draggingItemDelta = Offset.Zero
        draggingItemIndex = null
        draggingItemInitialOffset = Offset.Zero
    }

    fun onDrag(offset: Offset) {
        // The movement is added before the checks below, so it keeps accumulating even while the
        // dragged item is scrolled out of view.
        draggingItemDelta += offset
        val dragging = draggingItemIndex ?: return
        val info = draggingItemLayoutInfo ?: return
        val start = draggingItemInitialOffset + draggingItemDelta
        val middle = start + IntSize(info.size.width, info.size.height).toSize().center
        // The middle of the dragged item decides the swap, not the finger's position. onMove must
        // really move the data to the new index, because the state moves the dragged index there
        // too.
        state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            item.index != dragging && middle.x.toInt() in item.offset.x..(item.offset.x + item.size.width) &&
                middle.y.toInt() in item.offset.y..(item.offset.y + item.size.height)
        }?.also {
            onMove(dragging, it.index)
            draggingItemIndex = it.index
        }
        val viewport = state.layoutInfo.viewportEndOffset
        // Example: with the viewport ending at 1000, an item whose top is at 950 and whose height
        // is 100 sends 50, scrolling down. A top at -30 sends -30.
        when {
            start.y < 0 -> dragEvents.trySend(start.y)
            start.y + info.size.height > viewport -> dragEvents.trySend(start.y + info.size.height - viewport)
        }
    }
}

typealias DragReorderState = GridDragDropState

@Composable
fun rememberGridDragDropState(gridState: LazyGridState, onMove: (Int, Int) -> Unit): GridDragDropState {
    // The state is keyed on the grid state only, so it and its onMove are kept for as long as the
    // same grid state is passed in.
    val state = remember(gridState) { GridDragDropState(gridState, onMove) }
    // Collects the drag events for as long as this state stays in the composition.
    LaunchedEffect(state) { state.dragDropStateCollector(gridState) }
    return state
}

/** Lets the grid's items be dragged, unless [enabled] is false. */
fun Modifier.ui3DraggableContainer(container: GridDragDropState, enabled: Boolean): Modifier =
    if (enabled) pointerInput(container) { container.dragContainerCoroutine(this) } else this

/** One grid item: the dragged one is drawn above the others at the finger, the others move to their new places. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimatedOverlay(
    scope: LazyGridItemScope,
    state: GridDragDropState,
    index: Int,
    modifier: Modifier?,
    content: @Composable (isDragging: Boolean) -> Unit,
) = with(scope) {
    val dragging = index == state.draggingItemIndex
    // The dragged item gets zIndex 1 so it is drawn over its neighbours, and its offset is read
    // inside the layer block so each move only redraws the layer. The other items glide to their
    // new places through animateItem as swaps reorder the list.
    val itemModifier = if (dragging) {
        Modifier.zIndex(1f).graphicsLayer {
            translationX = state.draggingItemOffset.x
            translationY = state.draggingItemOffset.y
        }
    } else Modifier.animateItem()
    Box((modifier ?: Modifier).then(itemModifier)) { content(dragging) }
}
