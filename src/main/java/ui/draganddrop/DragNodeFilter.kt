package ui.draganddrop

/**
 * Filter for a drag node.
 */
fun interface DragNodeFilter {
    /**
     * Returns whether the given node passes this filter.
     */
    fun accept(node: DragAndDropNode): Boolean
}
