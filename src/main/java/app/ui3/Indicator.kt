/*
 * Draws an accent-coloured circular spinner centred in the space its parent gives, and emits
 * nothing at all when isLoading is false.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.style.AppColors

/** A spinner in the middle of its box while [isLoading]. */
@Composable
fun Indicator(isLoading: Boolean) {
    if (isLoading) {
        // fillMaxSize lets the Box span its parent, so Center lands in the parent's middle.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.accent)
        }
    }
}
