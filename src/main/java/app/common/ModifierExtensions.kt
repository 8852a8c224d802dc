/*
 * Compose Modifier helpers for padding, shadows, outlines, gradients and click feedback. The
 * shadow helpers draw a blur above API level P and use the elevation shadow otherwise. The click
 * helpers use composed, so each element remembers its own MutableInteractionSource. Float radii
 * and widths are in pixels, while padding floats become dp.
 */
package app.common

import android.graphics.BlurMaskFilter
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.AppColors

/**
 * The argument sets the top padding in dp, and the other sides are 20dp; for example, bottom(8f)
 * gives start 20, top 8, end 20 and bottom 20.
 */
fun Modifier.bottom(bottom: Float): Modifier = then(
    Modifier.padding(
        start = 20.dp,
        top = bottom.dp,
        end = 20.dp,
        bottom = 20.dp
    )
)

/**
 * Returns a new chain that is not attached to any receiver, with 10dp on three sides and no bottom
 * padding.
 */
fun defaultPadding(): Modifier = Modifier.padding(
    start = 10.dp,
    top = 10.dp,
    end = 10.dp,
    bottom = 0.dp
)

/**
 * Mirror of bottom(): the argument becomes the bottom padding, and the other three sides are 20dp.
 */
fun Modifier.top(top: Float): Modifier = then(
    Modifier.padding(
        start = 20.dp,
        top = 20.dp,
        end = 20.dp,
        bottom = top.dp
    )
)

// Draws a blurred shadow behind the content.
fun blurShadow(blurRadius: Float, offsetY: Float = 0f, color: Color): Modifier {
    // Because the corner radius and x offset are zero, the blur is a plain rectangle of the
    // element's size that is shifted only vertically by offsetY.
    val cornerRadius = 0f
    val offsetX = 0f
    return Modifier.drawBehind {
        this.drawIntoCanvas { canvas ->
            val paint = Paint()
            // BlurMaskFilter is a framework class, so it is set on the underlying android Paint
            // and drawn through the native canvas.
            val frameWorkPaint = paint.asFrameworkPaint()
            frameWorkPaint.color = color.toArgb()
            frameWorkPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)

            canvas.nativeCanvas.drawRoundRect(
                offsetX,
                offsetY,
                this.size.width + offsetX,
                this.size.height + offsetY,
                cornerRadius,
                cornerRadius,
                frameWorkPaint
            )
        }
    }
}

fun Modifier.cardShadow(color: Color): Modifier =
    this.then(

        if (SDK_INT > Build.VERSION_CODES.P) {
            // The blurred path uses the given colour with square corners, while the fallback
            // ignores color and uses a 15dp rounded shape.
            blurShadow(blurRadius = 30f, color = color)
        } else {
            Modifier.shadow(
                elevation = 30.dp, shape = RoundedCornerShape(15.dp)
            )
        }
    )

fun Modifier.elevatedShadow(): Modifier =
    then(

        if (SDK_INT > Build.VERSION_CODES.P) {
            // Translucent black drawn 5 pixels above the element, so the shadow shows along its
            // top edge.
            blurShadow(blurRadius = 10f, offsetY = -5f, color = Color(0x26000000))
        } else {
            Modifier.shadow(elevation = 20.dp)
        }
    )

/**
 * Outlines the element in AppColors.progressColor with 5-pixel rounded corners; the colour is read
 * once, when the modifier is created.
 */
fun Modifier.progress(strokeWidth: Float, visible: Boolean = true): Modifier {
    val currentColor = AppColors.progressColor
    val shapeRadius = 5f
    return drawBehind {
        if (visible) {
            drawRoundRect(
                currentColor,
                style = Stroke(
                    strokeWidth, pathEffect = PathEffect.cornerPathEffect(shapeRadius)
                ),
                cornerRadius = CornerRadius(shapeRadius)
            )
        }
    }
}

/**
 * Fills the element's bounds behind its content from black at the top to white at the bottom, with
 * corners of shapeRadius pixels.
 */
fun Modifier.verticalBackgroundGradient(shapeRadius: Float = 10f): Modifier {
    val colors = listOf(Black, White)
    return drawBehind {
        drawRoundRect(
            brush = Brush.verticalGradient(
                colors = colors,
            ), cornerRadius = CornerRadius(shapeRadius)
        )
    }
}

/**
 * Fades to half opacity while pressed and animates back to full opacity on release; indication is
 * null, so no ripple is drawn.
 */
fun Modifier.clickableWithAlpha(enabled: Boolean = true, onClick: () -> Unit): Modifier {
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val alpha by animateFloatAsState(
            targetValue = if (isPressed) 0.5f else 1f, label = "ClickableAlpha"
        )
        this
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .alpha(alpha)
    }
}

/**
 * Material 3 ripple on click; an unspecified color and radius let ripple use its defaults, and
 * bounded false lets it spread past the element.
 */
fun Modifier.clickableRipple(
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    radius: Dp = Dp.Unspecified,
    bounded: Boolean = true,
    onClick: () -> Unit
): Modifier {
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        return@composed this.then(
            Modifier.clickable(
                interactionSource = interactionSource, indication = ripple(
                    bounded = bounded, radius, color
                ), enabled = enabled, onClick = onClick
            )
        )
    }
}

fun Modifier.dashedBorder(strokeWidth: Float, color: Color, shapeRadius: Float): Modifier {
    val dashLength = 5f
    return composed {
        // Keyed only on strokeWidth because the dash pattern is fixed at 5-pixel dashes and gaps;
        // color and shapeRadius are read at draw time.
        val stroke = remember(strokeWidth) {
            Stroke(
                width = strokeWidth,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength))
            )
        }
        this.drawBehind {
            drawRoundRect(color = color, style = stroke, cornerRadius = CornerRadius(shapeRadius))
        }
    }
}
