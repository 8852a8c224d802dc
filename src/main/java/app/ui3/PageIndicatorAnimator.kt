/*
 * Animates the shared progress value to 1 with the given spec, suspending until it finishes or the
 * calling coroutine is cancelled; the scope argument is unused.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class PageIndicatorAnimator(private val progressAnim: Animatable<Float, AnimationVector1D>, private val animSpec: AnimationSpec<Float>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        progressAnim.animateTo(
            targetValue = 1f,
            animationSpec = animSpec
        )
    }
}
