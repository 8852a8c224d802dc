package app.ui3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A ring (CountdownTimer's): the whole track in [trackColor], then [progress] (0..1) of it in
 * [color] from the top, clockwise, or counter-clockwise when [reverse].
 */
@Composable
fun ProgressRing(modifier: Modifier, progress: Float, color: Color, trackColor: Color, reverse: Boolean) {
    Canvas(modifier) {
        val stroke = 3.dp.toPx()
        val topLeft = Offset(stroke / 2, stroke / 2)
        val arcSize = Size(size.width - stroke, size.height - stroke)
        drawArc(trackColor, -90f, 360f, false, topLeft, arcSize, style = Stroke(stroke))
        drawArc(color, -90f, (if (reverse) -360f else 360f) * progress, false, topLeft, arcSize, style = Stroke(stroke))
    }
}
