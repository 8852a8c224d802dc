/*
 * Shows a half-transparent black layer over the area the modifier gives while visible is true,
 * fading it in over 200 ms and out over 1000 ms.
 */
@file:JvmName("FadeVisibilityHost")
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun showWithFade(
    visible: Boolean,
    modifier: Modifier
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(1000))
    ) {
        // fillMaxSize makes the layer cover whatever bounds the caller's modifier gives
        // AnimatedVisibility.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
        )
    }
}
