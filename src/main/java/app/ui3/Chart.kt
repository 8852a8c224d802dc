/*
 * Draws a chart of the given points behind an empty Spacer, passing the value range, minimum and
 * styling to a WavePathDrawer that is kept between recompositions.
 */
package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush

@Composable
fun PointsChart(
    points: List<Float>,
    textSize: Long,
    background: Brush,
    modifier: Modifier,
    strokeWidth: Float,
    padding: Float
) {
    // points must not be empty, because min() and max() throw on an empty list.
    val minValue = points.min()
    val maxValue = points.max()
    val range = maxValue - minValue
    // The drawer is rebuilt only when one of these keys changes.
    val drawer = remember(points, range, padding, minValue, textSize, strokeWidth, background) {
        WavePathDrawer(range, points, padding, minValue, textSize, strokeWidth, background)
    }
    Spacer(modifier.drawBehind(drawer))
}
