/*
 * Draws a rounded swipe track whose accent bar, gradient trail and thumb all read the same
 * SwipeableState offset, so they move together while dragging. Track width comes from the
 * enclosing BoxWithConstraints, and both anchors are derived from it. Dragging and the accent
 * colour are active only while atWork is true and showData is false; otherwise the track is static
 * and drawn in Chartreuse.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.ui3.AppShapes
import app.unit.toPx
import kotlin.math.roundToInt
import ru.zennetix.R

// Swipe track: dragging the thumb from anchor 0 to anchor 1 switches the time state.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BoxWithConstraintsScope.TimeBoxContent(
    atWork: Boolean,
    showData: Boolean,
    timeState: SwipeableState<Int>
) {
    // Thumb icon size; with the Image's 10.dp padding on each side the thumb spans 60.dp, matching
    // the track height.
    val targetSize = 40.dp
    // Travel width, e.g. maxWidth 360.dp gives 320.dp; used as the trail width and as the accent
    // bar's clamp.
    val circleSize = maxWidth - targetSize
    val circleStrokeSize = 60.dp
    // The completion anchor sits at circleSize minus the track height, e.g. 320.dp − 60.dp =
    // 260.dp. Releasing past half that distance, or flinging faster than 800.dp per second,
    // settles on anchor 1. The threshold lambda is remembered, so the same instance is passed on
    // every recomposition.
    Box(
        modifier = Modifier
            .padding(20.dp)
            .height(circleStrokeSize)
            .fillMaxWidth()
            .border(1.dp, AppColors.grayPin, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .swipeable(
                state = timeState,
                anchors = mapOf(
                    0f to 0,
                    (circleSize - circleStrokeSize).toPx() to 1
                ),
                orientation = Orientation.Horizontal,
                enabled = atWork && !showData,
                resistance = ResistanceConfig(50.dp.toPx()),
                thresholds = remember<(Int, Int) -> ThresholdConfig> { { _, _ -> FractionalThreshold(0.5f) } },
                velocityThreshold = 800.dp
            )
    ) {
        // Thin accent bar at the thumb's left edge, clamped to 0..circleSize so overscroll past
        // the anchors cannot push it off the track.
        Spacer(
            modifier = Modifier
                .offset { IntOffset(timeState.offset.value.roundToInt().coerceIn(0, circleSize.roundToPx()), 0) }
                .size(11.dp, circleStrokeSize)
                .background(AppColors.Accent, RectangleShape)
        )

        // The trail's right end follows the offset. At offset 0 it lies fully left of the clipped
        // track, then slides in, fading from the colour to transparent at the thumb.
        Spacer(
            modifier = Modifier
                .offset { IntOffset((timeState.offset.value - circleSize.toPx()).roundToInt(), 0) }
                .height(circleStrokeSize)
                .width(circleSize)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            if (atWork && !showData) AppColors.Accent else AppColors.Chartreuse,
                            Color.Transparent
                        )
                    )
                )
        )

        // Uses the unclamped offset, so the thumb shows the resisted overscroll.
        Image(
            painter = painterResource(id = R.drawable.ic_history),
            contentDescription = null,
            modifier = Modifier
                .offset { IntOffset(timeState.offset.value.roundToInt(), 0) }
                .padding(10.dp)
                .size(targetSize)
                .background(
                    if (atWork && !showData) AppColors.Accent else AppColors.Chartreuse,
                    AppShapes.thumb
                ),
            contentScale = ContentScale.FillHeight
        )
    }
}
