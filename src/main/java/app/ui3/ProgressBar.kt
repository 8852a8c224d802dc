/*
 * Draws a circular progress ring: a full background circle, then a round-capped arc whose sweep
 * follows the progress value. Changes to progress animate toward the new value instead of jumping.
 */
package app.ui3

import app.style.AppColors
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmName("ProgressBar")
@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier,
    strokeWidth: Dp = 5.dp,
    progressColor: Color,
    backgroundColor: Color = AppColors.progressBackground,
) {
    // Eases from the previous value to the new progress; the arc reads this animated value while
    // drawing.
    val animatedProgress by animateFloatAsState(progress, label = "progress")
    Canvas(modifier = modifier.height(strokeWidth)) {
        val strokeWidthPx = strokeWidth.toPx()
        // Using the smaller side keeps the circle inside both canvas dimensions.
        val boxSize = size.minDimension
        // The stroke is centered on the radius, so insetting by half its width keeps it inside the
        // box.
        val padding = strokeWidthPx / 2
        // Example: a 100 px box with a 10 px stroke gives padding 5 and radius 45.
        val radius = boxSize / 2 - padding

        drawCircle(
            color = backgroundColor,
            style = Stroke(width = strokeWidthPx),
            center = center,
            radius = radius
        )

        // Starting at -90° puts the arc's start at 12 o'clock and it runs clockwise, so progress
        // 0.25 sweeps 90° to 3 o'clock. The bounds below describe the same circle as the
        // background.
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f * animatedProgress,
            useCenter = false,
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round),
            topLeft = Offset(center.x - radius, center.y - radius),
            size = Size(radius * 2, radius * 2)
        )
    }
}
