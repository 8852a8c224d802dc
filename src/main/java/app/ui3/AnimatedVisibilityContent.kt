/*
 * Adapts a two-argument composable lambda to the AnimatedVisibility content shape, dropping the
 * scope and changed bits and passing zero instead.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class AnimatedVisibilityContent(val content: ComposableLambda) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}
