/*
 * Lays out only its first child at full max width, reports a height shortened by offset, and
 * places the child lower by gap.
 */
package app.ui3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class OffsetMeasurePolicy(
    private val offset: Dp,
    val gap: Dp
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val rect = measurables[0]
        val placeable = rect.measure(constraints)
        val width = constraints.maxWidth
        // A 100px child with a 10px offset gives a 90px layout; at least one child is required.
        val height = placeable.height - offset.roundToPx()
        return layout(width, height) {
            placeable.place(0, gap.roundToPx())
        }
    }
}
