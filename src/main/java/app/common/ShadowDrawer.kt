package app.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb

/**
 * The draw block that ShadowModifier remembers: a shadow of the content's bounds, blurred by
 * [radius] and moved by [offsetX]/[offsetY] pixels, in [color] (a packed Compose colour).
 */
internal class ShadowDrawer(
    private val offsetX: Float,
    private val radius: Float,
    private val offsetY: Float,
    private val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawIntoCanvas { canvas ->
        val paint = Paint()
        // Only the shadow shows: the rectangle itself is transparent.
        paint.asFrameworkPaint().apply {
            this.color = android.graphics.Color.TRANSPARENT
            setShadowLayer(radius, offsetX, offsetY, Color(color.toULong()).toArgb())
        }
        canvas.drawRect(0f, 0f, scope.size.width, scope.size.height, paint)
    }
}
