/*
 * Turns long-press drag gestures into calls on the grid drag-drop state; both ending and
 * cancelling count as an interruption.
 */
package app.common

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun GridDragDropState.dragContainerCoroutine(scope: PointerInputScope) {
	scope.detectDragGesturesAfterLongPress(
		onDragStart = { offset -> onDragStart(offset) },
		onDragEnd = { onDragInterrupted() },
		onDragCancel = { onDragInterrupted() },
		onDrag = { change, offset ->
			change.consume()
			onDrag(offset)
		}
	)
}
