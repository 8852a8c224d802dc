package ui.draganddrop

import o1.j_2

/**
 * Receiver for drag and drop events.
 */
interface DragAndDropTarget : j_2 {
    /**
     * Called when the drag position moves.
     */
    fun onMoved(event: DragAndDropEvent) {}

    /**
     * Called when the drag ends. Like every callback except onDrop, it does nothing by default.
     */
    fun onEnded(event: DragAndDropEvent) {}

    /**
     * Called when the drag enters this target.
     */
    fun onEntered(event: DragAndDropEvent) {}

    /**
     * Called when the drag leaves this target.
     */
    fun onExited(event: DragAndDropEvent) {}

    /**
     * Called to tell the subtree that the drag has exited it.
     */
    fun onDragExitedSubtree(event: DragAndDropEvent) {}

    /**
     * Called when the data is dropped; returns whether the drop was accepted.
     */
    fun onDrop(event: DragAndDropEvent): Boolean
}
