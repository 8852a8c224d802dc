/*
 * Suspends while animating the swipe thumb back to anchor 0 when shouldReset is true; otherwise
 * returns at once.
 */
package app.dashboard

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun TimeSwitcherResetEffect(
    shouldReset: Boolean,
    timeState: SwipeableState<Int>
) {
    if (shouldReset) {
        timeState.animateTo(0)
    }
}
