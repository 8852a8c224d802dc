/*
 * Spins the rotation state from 0 to 360 degrees once, linearly over 940 ms, writing each
 * animation frame's value. It does nothing when the countdown is already at zero.
 */
package app.ui3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/** Animate one full turn of the rotation while the countdown is above zero. */
private class TimerRotationJob(
    private val remaining: MutableState<Int>,
    private val rotation: MutableState<Float>
) {
    suspend fun run() {
        if (remaining.value > 0) {
            animate(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = tween(940, easing = LinearEasing)
            ) { value, _ ->
                rotation.value = value
            }
        }
    }
}
