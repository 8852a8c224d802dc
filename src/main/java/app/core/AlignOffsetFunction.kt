package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Returns the offset of zero-sized content aligned inside the given space by [alignment].
 */
internal class AlignOffsetFunction(private val alignment: Alignment) : Function2<IntSize, LayoutDirection, IntOffset> {
    override fun invoke(p1: IntSize, p2: LayoutDirection): IntOffset {
        // Aligning zero size yields the anchor point, e.g. Center in 100x40 gives (50, 20);
        // direction can flip horizontal alignments.
        return alignment.align(IntSize.Zero, p1, p2)
    }
}
