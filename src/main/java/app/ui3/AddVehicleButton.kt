/*
 * Draws a ring-style progress indicator: a full circle in the background colour, with an arc on
 * top whose sweep is the size argument read as a fraction of a full turn. When isVisible is true
 * the sweep animates linearly over 200 ms to each new value; otherwise it jumps straight to it.
 */
@file:JvmName("AddVehicleButton")
package app.ui3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.common.dpToPx

@Composable
@JvmName("drawAddVehicleButton")
fun drawAddVehicleButton(
    modifier: Modifier,
    size: Float,
    strokeWidth: Dp = 3.dp,
    backgroundColor: Color = AppColors.surface,
    contentColor: Color = AppColors.primary,
    isVisible: Boolean = true,
    index: Int = 200, // unused
) {
    // The stroke width in pixels, used both as the line thickness and to inset the circle so the
    // stroke is not clipped.
    val sizePx = dpToPx(strokeWidth)
    // A stroke is centred on its path, so moving the arc's top-left in by half a stroke keeps the
    // outer edge of the line inside the canvas; with 3.dp at density 2, sizePx is 6 and the inset
    // is 3 px.
    val centerX = (sizePx / 2)
    val topLeft = Offset(centerX, centerX)

    // Both branches give a State<Float>, so the Canvas reads .value the same way; only the visible
    // branch interpolates.
    val animationProgress: State<Float> = if (isVisible) {
        animateFloatAsState(
            targetValue = size,
            animationSpec = tween(durationMillis = 200, easing = LinearEasing),
            label = "add_vehicle_circle"
        )
    } else {
        rememberUpdatedState(size)
    }

    Canvas(modifier = modifier) {
        // The arc box shrinks by one full stroke width, half on each side, so on a 100 px canvas
        // with a 6 px stroke it spans 94 px starting at (3, 3).
        val arcSize = Size(this.size.width - sizePx, this.size.height - sizePx)
        drawArc(
            color = backgroundColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = sizePx)
        )
        // Drawn second so it paints over the background ring; starting at -90 degrees puts its
        // start at twelve o'clock, and a value of 0.25 sweeps 90 degrees clockwise to three
        // o'clock.
        drawArc(
            color = contentColor,
            startAngle = -90f,
            sweepAngle = 360f * animationProgress.value,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = sizePx)
        )
    }
}
