/*
 * Scrolls the grid by each offset received from dragEvents, looping until the coroutine is
 * cancelled.
 */
package app.common

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun GridDragDropState.dragDropStateCollector(listState: LazyGridState) {
	while (true) {
		val offset = dragEvents.receive()
		listState.scrollBy(offset)
	}
}
