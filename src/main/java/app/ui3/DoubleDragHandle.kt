/*
 * Draws a two-thumb range slider whose inputs and outputs are fractions of the track, held
 * internally as pixel offsets of each thumb. The measured width turns fractions into offsets,
 * drags move the offsets and report fractions through the callbacks, and outside values are
 * animated toward. The target states keep the last known fraction per thumb, so a value echoed
 * back from a drag is not animated again.
 */
package app.ui3

import androidx.compose.animation.core.animate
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import app.style.AppColors
import app.common.pxToDp
import utils.dpToPx as toPixels

@Composable
fun DoubleDragHandle(
    onLeftValueChanged: (Float) -> Unit,
    onRightValueChanged: (Float) -> Unit,
    modifier: Modifier,
    leftValue: Float,
    rightValue: Float,
    enabled: Boolean = true,
) {
    // The handle size is both the row height and the amount cut from the measured width, so a
    // handle at offset trackWidth ends flush with the right edge.
    val handleSize = 24.dp
    val trackHeight = 4.dp

    val handleSizePx = toPixels(handleSize.value)

    // Usable track length in pixels; while it is 0 the drag handlers report 0 instead of dividing
    // by it.
    val trackWidth = remember { mutableFloatStateOf(0f) }
    // Seeded from the first parameters only, since remember has no keys; later changes arrive
    // through the effect below or through drags.
    val targetRightValue = remember { mutableFloatStateOf(rightValue) }
    val targetLeftValue = remember { mutableFloatStateOf(leftValue) }

    // Pixel offsets of the left and right handles
    val leftOffset = remember { mutableFloatStateOf(0f) }
    val rightOffset = remember { mutableFloatStateOf(0f) }

    // Animates the handles to new values passed in from outside
    LaunchedEffect(rightValue, leftValue) {
        // Skips animating when the value equals the stored fraction, as happens when a caller
        // passes back what onRightValueChanged just reported.
        if (rightValue != targetRightValue.floatValue) {
            // animate suspends until done, so when both values change the right handle moves first
            // and the left one after it.
            animate(rightOffset.floatValue, trackWidth.floatValue * rightValue) { value, _ ->
                rightOffset.floatValue = value
            }
            // Stored only after the animation ends: if the keys change mid-animation the effect
            // restarts, this target is still old, and the new value animates from wherever the
            // offset stopped.
            targetRightValue.floatValue = rightValue
        }
        if (leftValue != targetLeftValue.floatValue) {
            animate(leftOffset.floatValue, trackWidth.floatValue * leftValue) { value, _ ->
                leftOffset.floatValue = value
            }
            targetLeftValue.floatValue = leftValue
        }
    }

    Box(
        modifier = modifier
            .onSizeChanged { size ->
                trackWidth.floatValue = size.width - handleSizePx
                // A resize places both handles straight from the stored fractions without
                // animating; e.g. width 300px with handleSizePx 60 gives trackWidth 240, and
                // fraction 0.5 lands at offset 120.
                rightOffset.floatValue = trackWidth.floatValue * targetRightValue.floatValue
                leftOffset.floatValue = trackWidth.floatValue * targetLeftValue.floatValue
            }
            .height(handleSize),
    ) {
        Box(
            modifier = Modifier
                .height(trackHeight)
                .fillMaxWidth(1f)
                .background(AppColors.sliderTrack, RoundedCornerShape(2.dp))
                .align(Alignment.Center),
        )
        // The accent fill starts at the left handle's offset and is 12dp (half a handle) longer
        // than the gap, so it ends at the right handle's centre.
        Box(
            modifier = Modifier
                .height(trackHeight)
                .offset { IntOffset(leftOffset.floatValue.roundToInt(), 0) }
                .width(pxToDp((rightOffset.floatValue - leftOffset.floatValue).roundToInt()) + 12.dp)
                .background(AppColors.sliderAccent, RoundedCornerShape(2.dp))
                .align(Alignment.CenterStart),
        )
        Box(
            modifier = Modifier
                .offset { IntOffset(leftOffset.floatValue.roundToInt(), 0) }
                .size(handleSize)
                .background(AppColors.sliderTrack, RoundedCornerShape(12.dp))
                .draggable(
                    rememberDraggableState { delta ->
                        val newOffset = (leftOffset.floatValue + delta)
                            .coerceAtMost(rightOffset.floatValue)
                            .coerceAtLeast(0f)
                        // Clamped to 0..rightOffset above, so the left handle never passes the
                        // right one.
                        leftOffset.floatValue = newOffset
                        val newValue = if (trackWidth.floatValue > 0f) newOffset / trackWidth.floatValue else 0f
                        // Stored before the callback, so when the caller feeds the fraction back
                        // as leftValue the effect sees no change; e.g. offset 60 on a 240px track
                        // reports 0.25.
                        targetLeftValue.floatValue = newValue
                        onLeftValueChanged(newValue)
                    },
                    Orientation.Horizontal,
                ),
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(AppColors.sliderAccent, RoundedCornerShape(9.dp))
                    .align(Alignment.Center),
            )
        }
        Box(
            modifier = Modifier
                .offset { IntOffset(rightOffset.floatValue.roundToInt(), 0) }
                .size(handleSize)
                .background(AppColors.sliderTrack, RoundedCornerShape(12.dp))
                .draggable(
                    rememberDraggableState { delta ->
                        val newOffset = (rightOffset.floatValue + delta)
                            .coerceAtLeast(leftOffset.floatValue)
                            .coerceAtMost(trackWidth.floatValue)
                        // Clamped to leftOffset..trackWidth, mirroring the left handle.
                        rightOffset.floatValue = newOffset
                        val newValue = if (trackWidth.floatValue > 0f) newOffset / trackWidth.floatValue else 0f
                        targetRightValue.floatValue = newValue
                        onRightValueChanged(newValue)
                    },
                    Orientation.Horizontal,
                ),
        ) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(AppColors.sliderAccent, RoundedCornerShape(9.dp))
                    .align(Alignment.Center),
            )
        }
    }
}
