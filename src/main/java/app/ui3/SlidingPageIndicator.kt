/*
 * Draws one grey dot per page across the full width, plus an accent dot that slides from the old
 * page to the current one. When current changes, remember creates a fresh Animatable at 0 and a
 * LaunchedEffect keyed on the same value drives it to 1, so every page change replays the slide.
 * The slide starts at the old page's position.
 */
@file:JvmName("SlidingPageIndicator")
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.AppColors
import androidx.compose.ui.platform.LocalDensity

@Composable
fun drawSlidingIndicator(
    modifier: Modifier,
    state: State<PageIndicatorState>,
    offset: Dp = 5.dp,
    animationSpec: AnimationSpec<Float> = tween(500)
) {
    // offset is used as the dot diameter, so each circle's radius is half of it in pixels.
    val indicatorSize = with(LocalDensity.current) { offset.toPx() }
    val total = state.value.total
    val currentPos = state.value.current
    val from = currentPos
    val to = state.value.old
    // Restarts from zero whenever the current page changes
    val animatableOffset = remember(state.value.current) { Animatable(0f) }
    val absoluteOffset = animatableOffset.value

    Canvas(
        modifier = modifier.fillMaxWidth(),
        onDraw = {
            if (total > 0) {
                // Each page gets an equal slot and its dot sits at the slot's centre; a 300 px
                // width with 3 pages gives 100 px slots and dots at 50, 150 and 250.
                val space = size.width / total
                val centerY = size.height / 2

                for (i in 0 until total) {
                    drawCircle(
                        color = Color.LightGray,
                        radius = indicatorSize / 2,
                        center = Offset(space * i + space / 2, centerY)
                    )
                }

                // Interpolates from old (progress 0) to current (progress 1); with 100 px slots,
                // old 0, current 2 and progress 0.5, x = 100 * (0 + 2 * 0.5) + 50 = 150, the
                // middle dot.
                val activeX = space * (to + (from - to) * absoluteOffset) + space / 2
                drawCircle(
                    color = AppColors.accent,
                    radius = indicatorSize / 2,
                    center = Offset(activeX, centerY)
                )
            }
        }
    )

    // Keyed on current like the remember above, so a page change cancels any running slide and
    // animates the new Animatable from 0.
    LaunchedEffect(state.value.current) {
        animatableOffset.animateTo(1f, animationSpec)
    }
}
