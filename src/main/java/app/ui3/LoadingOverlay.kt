/*
 * Covers the parent with a translucent black layer and a centred progress spinner while isLoading
 * is true, and adds nothing to the layout when it is false.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.style.AppColors

/** While isLoading, covers its parent with a dim layer that takes the touches, and a spinner in the middle. */
@Composable
fun LoadingOverlay(isLoading: Boolean, modifier: Modifier = Modifier) {
    if (!isLoading) return
    // The clickable with no indication and an empty handler consumes taps, so content underneath
    // can't be pressed and no ripple shows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0x33000000))
            .clickable(remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppColors.progressIndicator)
    }
}
