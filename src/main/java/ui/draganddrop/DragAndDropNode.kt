package ui.draganddrop

import C1.M_2
import androidx.compose.ui.e_2
import o1.D0_2
import o1.E0_2
import o1.k
import p1.t0_2

/**
 * Sends drag events to the hovered child target if there is one, and otherwise to activeChild.
 */
class DragAndDropNode(
    val pointerInput: t0_2
) : e_2.c_2(), E0_2, DragAndDropTarget {
    // The currently hovered child DragAndDropTarget
    var hoveredTarget: DragAndDropTarget? = null

    // Target that receives the events when no child target is hovered
    var activeChild: DragAndDropTarget? = null

    // Key used to find other drag and drop nodes during traversal
    val traversalKey = DragAndDropTraversalKey

    /**
     * Both targets are cleared, so later events reach neither of them.
     */
    override fun A1() {
        activeChild = null
        hoveredTarget = null
    }

    override fun F(): Any = traversalKey

    override fun onMoved(event: DragAndDropEvent) {
        // The previous hovered target is kept while it still contains the position. Only otherwise
        // is the subtree hit-tested again.
        val currentNode = hoveredTarget?.takeIf { node ->
            DragHitTest.containsDragPosition(node, B4.e_2.h(event.dragEvent.x, event.dragEvent.y))
        } ?: traverseHitTest(event)
        when {
            // The new child is entered and moved before activeChild is told it was exited.
            currentNode != null && hoveredTarget == null -> {
                // A child target is hovered for the first time.
                currentNode.onEntered(event)
                currentNode.onMoved(event)
                activeChild?.onExited(event)
            }
            // activeChild is entered again before the old hovered target exits.
            currentNode == null && hoveredTarget != null -> {
                // The hovered child target was left.
                activeChild?.let {
                    it.onEntered(event)
                    it.onMoved(event)
                }
                hoveredTarget?.onExited(event)
            }
            // This branch is reached only when both targets are non-null and differ. The new one
            // is entered before the old one exits.
            currentNode != hoveredTarget -> {
                // The hovered child target has changed.
                currentNode?.let {
                    it.onEntered(event)
                    it.onMoved(event)
                }
                hoveredTarget?.onExited(event)
            }
            else -> {
                // The hovered target is unchanged.
                if (currentNode != null) {
                    currentNode.onMoved(event)
                } else {
                    activeChild?.onMoved(event)
                }
            }
        }
        // This is assigned after the callbacks, so the branches above compare against the previous
        // target.
        hoveredTarget = currentNode
    }

    /**
     * onEnded and onEntered prefer activeChild, while onDrop prefers hoveredTarget.
     */
    override fun onEnded(event: DragAndDropEvent) {
        if (activeChild == null) {
            hoveredTarget?.onEnded(event)
        } else {
            activeChild?.onEnded(event)
        }
    }

    override fun onEntered(event: DragAndDropEvent) {
        if (activeChild == null) {
            hoveredTarget?.onEntered(event)
        } else {
            activeChild?.onEntered(event)
        }
    }

    override fun onExited(event: DragAndDropEvent) {
        // Both targets get the exit, but only hoveredTarget is cleared.
        activeChild?.onExited(event)
        hoveredTarget?.onExited(event)
        hoveredTarget = null
    }

    /**
     * Returns false when neither target is set.
     */
    override fun onDrop(event: DragAndDropEvent): Boolean = if (hoveredTarget == null) {
        activeChild?.onDrop(event) ?: false
    } else {
        hoveredTarget?.onDrop(event) ?: false
    }

    override fun onDragExitedSubtree(event: DragAndDropEvent) {
        val exitNode: (DragAndDropNode) -> D0_2 = { node ->
            if (!node.a_6.m) {
                D0_2.SkipSubtreeAndContinueTraversal
            } else {
                node.activeChild?.onDragExitedSubtree(event)
                node.activeChild = null
                node.hoveredTarget = null
                D0_2.ContinueTraversal
            }
        }
        // Descendants are cleared the same way only if this node itself was cleared.
        if (exitNode(this) == D0_2.ContinueTraversal) {
            M_2.f0(this, exitNode)
        }
    }

    /**
     * Hit test this subtree.
     * Travels the subtree to find the first [DragAndDropNode] that the drag and drop manager
     * accepts and that contains the drag position.
     */
    private fun traverseHitTest(event: DragAndDropEvent): DragAndDropTarget? {
        // When a_6.m is false, no target is found.
        if (!a_6.m) {
            return null
        }
        var match: DragAndDropNode? = null
        M_2.f0(this) { child: DragAndDropNode ->
            if (k.g(this).dragAndDropManager.a(child) &&
                DragHitTest.containsDragPosition(child, B4.e_2.h(event.dragEvent.x, event.dragEvent.y))
            ) {
                // Traversal stops at the first match, so with overlapping children the one visited
                // first wins.
                match = child
                D0_2.CancelTraversal
            } else {
                D0_2.ContinueTraversal
            }
        }
        return match
    }
}
