/*
 * Keeps an animated float in Compose state: animateTo moves it smoothly toward a value, and
 * updateTarget sets it at once. The Saver stores only target, and restores by using that value as
 * the initial value.
 */
package app.ui3

import androidx.compose.animation.core.animate
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver

class FloatAnimationState(
    initialValue: Float
) {
    var offset: Float = 0f
    var target: Float = initialValue
    val animatable = mutableFloatStateOf(initialValue)
    val animatableState = animatable

    suspend fun animateTo(target: Float) {
        // Skips the animation when the value is already there. This method leaves target
        // unchanged, so the Saver keeps the last value passed to updateTarget.
        if (target == animatableState.floatValue) return
        animate(animatableState.floatValue, target) { value, _ -> animatable.floatValue = value }
    }

    fun updateTarget(target: Float) {
        this.target = target
        animatable.floatValue = target
    }

    companion object {
        val Saver = Saver<FloatAnimationState, Float>(
            save = { it.target },
            restore = { FloatAnimationState(it) }
        )
    }
}
