/*
 * Animates the offset state toward sizeFraction times the new target height, suspending until it
 * finishes, and skips the work when that height is already current.
 */
package app.ui3

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState

suspend fun DragHandleAnimation(
    targetHeight: Float,
    heightAnimatable: MutableFloatState,
    offsetAnimatable: MutableFloatState,
    sizeFraction: MutableFloatState
) {
    if (targetHeight != heightAnimatable.floatValue) {
        animate(
            offsetAnimatable.floatValue,
            sizeFraction.floatValue *
                    targetHeight,
            // Only the value reaches the state; the velocity is dropped.
            block = { value, _ -> offsetAnimatable.floatValue = value }
        )
        // This runs only after animate returns, so if the coroutine is cancelled mid-animation the
        // old height stays and a later call runs again.
        heightAnimatable.floatValue = targetHeight
    }
}
