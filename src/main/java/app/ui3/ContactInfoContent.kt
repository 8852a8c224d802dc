/*
 * Holds one composable lambda that covers all of its parent with a 70% opaque white layer and
 * shows an accent-colored spinner on top, as a loading state over other content.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.style.AppColors
import androidx.compose.ui.graphics.Color

object ContactInfoContent{

    // Dimmed full-screen overlay with a centered progress indicator
    val content: @Composable () -> Unit ={
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Color.White.copy(alpha = 0.7f),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box aligns its content to TopStart, so this explicit align is what centers the
            // spinner.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.accent
            )
        }
    }

}
