/*
 * Draws a horizontal slider with a grey track, an accent fill up to the thumb, and a draggable
 * round thumb. The value is a fraction from 0 to 1. The thumb offset in pixels is that fraction
 * times the usable track length, which is the measured width minus the thumb size. A drag moves
 * the offset, turns it back into a fraction and reports it, while a new value from the caller
 * moves the thumb to match.
 */
@file:JvmName("SelectorFields")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.style.AppColors
import kotlin.math.roundToInt

@Composable
fun SelectorField(
    onValueChanged: (Float) -> Unit,
    modifier: Modifier,
    scrollState: Float,
    enabled: Boolean
) {
    val radius = 24.dp
    val radiusPx = with(LocalDensity.current) { radius.toPx() }
    // Usable track length in pixels. It stays zero until the field is first measured.
    var state by remember { mutableFloatStateOf(0f) }
    // The fraction this field last showed or reported.
    var scrollState1 by remember { mutableFloatStateOf(scrollState) }
    // Thumb offset in pixels from the start of the track.
    var fieldWidth by remember { mutableFloatStateOf(0f) }
    // Moves the thumb when the value is changed from outside
    LaunchedEffect(scrollState) {
        // When the caller passes back the fraction this field just reported, this check skips it,
        // so a drag is not snapped back.
        if (scrollState1 != scrollState) {
            scrollState1 = scrollState
            fieldWidth = state * scrollState
        }
    }
    // On resize, the offset is rebuilt from the kept fraction. For example, a width of 300px at
    // density 2 gives 300 - 48 = 252, and a fraction of 0.5 puts the thumb at 126.
    val onVisibilityChanged =
        remember(radiusPx) {
            { size: IntSize ->
                state = size.width - radiusPx
                fieldWidth = state * scrollState1
            }
        }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .onSizeChanged(onVisibilityChanged)
            .height(radius)
    ) {
        Box(
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth()
                .background(
                    AppColors.outline,
                    RoundedCornerShape(2.dp)
                )
                .align(Alignment.Center)
        )
        // The fill is 12dp longer than the offset, half the thumb's width, so it ends under the
        // thumb's center.
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(with(LocalDensity.current) { fieldWidth.roundToInt().toDp() } + 12.dp)
                .background(
                    AppColors.accent,
                    RoundedCornerShape(2.dp)
                )
                .align(Alignment.CenterStart)
        )
        Box(
            modifier = Modifier
                .offset { IntOffset(fieldWidth.roundToInt(), 0) }
                .size(radius)
                .background(AppColors.outline, RoundedCornerShape(12.dp))
                .draggable(
                    state = rememberDraggableState { delta ->
                        fieldWidth = (fieldWidth + delta).coerceIn(0f, state.coerceAtLeast(0f))
                        // Before measuring, the length is zero. This guard avoids dividing by it,
                        // so no value is reported. For example, an offset of 126 dragged by +200
                        // is clamped to 252 and reports 1.0.
                        if (state > 0f) {
                            scrollState1 = fieldWidth / state
                            onValueChanged(scrollState1)
                        }
                    },
                    orientation = Orientation.Horizontal,
                    enabled = enabled
                )
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(AppColors.accent, RoundedCornerShape(9.dp))
                    .align(Alignment.Center)
            )
        }
    }
}
