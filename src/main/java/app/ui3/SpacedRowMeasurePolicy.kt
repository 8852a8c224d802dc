/*
 * Lays children out side by side in equal-width cells or, when the widest child's minimum width
 * exceeds its cell share, stacked one per line at full width. The choice is made once per measure
 * pass from intrinsic sizes. All children are then measured with one shared constraint set and
 * placed with the given spacings.
 */
package app.ui3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class SpacedRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val columnCount = measurables.size
        // maxOf needs at least one child; the empty case never reaches the division below.
        val naturalWidth = measurables.maxOf { it.minIntrinsicWidth(constraints.maxHeight) }
        // Ширина одного элемента, если все элементы стоят в одной строке
        val row = (constraints.maxWidth - (columnCount - 1) * horizontalSpacing.roundToPx()) / columnCount

        // Example: maxWidth 300, 3 children and a 10 px gap give row (300 - 20) / 3 = 93, so a
        // child needing 100 px switches to stacking.
        val traditionalSingleRowPolicy = naturalWidth > row    // Элементы не помещаются в одну строку с учетом требуемых отступов
        val layoutHeight: Int
        val layoutConstraints = if (traditionalSingleRowPolicy) {
            // Каждый элемент на своей строке, во всю ширину
            layoutHeight =
                measurables.sumOf { it.maxIntrinsicHeight(constraints.maxWidth) } + (columnCount - 1) * verticalSpacing.roundToPx()
            // Forces every child to the full width; maxHeight stays as given.
            constraints.copy(
                minWidth = constraints.maxWidth,
                minHeight = constraints.minHeight
            )
        } else {
            // Все элементы в одной строке одинаковой ширины
            layoutHeight = measurables.maxOf { it.maxIntrinsicHeight(row) }
            // Fixes every child at exactly row wide and at least as tall as the tallest child, so
            // all cells match.
            constraints.copy(
                minWidth = row,
                maxWidth = row,
                minHeight = layoutHeight
            )
        }

        val placeables = measurables.map {
            it.measure(layoutConstraints)
        }

        // The layout always takes the full maxWidth, whichever branch was chosen.
        return layout(constraints.maxWidth, layoutHeight) {
            if (traditionalSingleRowPolicy) {
                var y = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(0, y)
                    // Steps down by each child's measured height plus the vertical gap.
                    y += placeable.height + verticalSpacing.roundToPx()
                }
            } else {
                var x = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x, 0)
                    // Steps by the fixed row width, which equals each child's width here; with row
                    // 93 and a 10 px gap, children sit at 0, 103 and 206.
                    x += row + horizontalSpacing.roundToPx()
                }
            }
        }
    }
}
