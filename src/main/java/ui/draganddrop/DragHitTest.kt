/*
 * Tests whether a packed drag position falls inside the rectangle of a target's layout
 * coordinator, and returns false early when either the target or the coordinator fails its check.
 */
package ui.draganddrop

import V0.c_2
import o1.k

object DragHitTest {
    /**
     * Returns true if [position] lies within the bounds of the layout node of [target].
     */
    fun containsDragPosition(target: DragAndDropTarget, position: Long): Boolean {
        if (!target.T0().m) {
            return false
        }
        val coordinator = k.f(target).y.b
        if (!coordinator.P.m) {
            return false
        }
        val bounds = coordinator.c_5
        val topLeft = coordinator.e0(0L)
        val x1 = c_2.e(topLeft)
        val y1 = c_2.f(topLeft)
        // Adds the upper 32 bits of bounds to x1 and the lower 32 bits to y1; for example, bounds
        // 100 and 50 from (10, 20) gives (110, 70).
        val x2 = x1 + (bounds shr 32).toInt()
        val y2 = y1 + (bounds and 0xffffffffL).toInt()

        val xPosition = c_2.e(position)
        val yPosition = c_2.f(position)
        // The ranges are inclusive, so a position exactly on an edge counts as inside.
        return xPosition in x1..x2 && yPosition in y1..y2
    }
}
