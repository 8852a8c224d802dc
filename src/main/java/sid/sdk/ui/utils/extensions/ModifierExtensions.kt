/*
 * Compose modifier helpers. One makes an element clickable without any press indication. The other
 * paints an animated diagonal gradient placeholder whose colors follow isDarkTheme. Both use
 * composed, so each element they are applied to keeps its own remembered state.
 */
package sid.sdk.ui.utils.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import sid.sdk.ui.utils.isDarkTheme

fun Modifier.clickableWithoutIndicator(onClick: () -> Unit): Modifier = composed {
    // Remembered so that the same interaction source survives recompositions of this element.
    val interactionSource = remember { MutableInteractionSource() }

    // With indication set to null, clicks are still handled but no visual feedback is drawn.
    clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        onClick()
    }
}

fun Modifier.shimmerEffect(): Modifier = composed {

    // Starts at zero size, so the gradient has no width until the first layout reports a size
    // through onGloballyPositioned.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }

    val transition = rememberInfiniteTransition(label = "transitionOfShimmerEffect")
    // Sweeps from -2×width to +2×width in 2000 ms and then restarts. For a width of 100, the start
    // x runs from -200 to 200.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(2000)
        ), label = "transitionOfShimmerEffect"
    )

    // The end point is one width right and one height down from the start, which gives a diagonal
    // band that slides across the element.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                if (isDarkTheme) Color(0xFF3A3A3A) else Color(0xFFE0E7EE),
                if (isDarkTheme) Color(0xFF1E1E1E) else Color(0xFFFFFFFF),
                if (isDarkTheme) Color(0xFF3A3A3A) else Color(0xFFE0E7EE)
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Storing the measured size recomposes the modifier, which rebuilds the animation range
        // for the real width.
        size = it.size
    }
}
