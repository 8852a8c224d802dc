/*
 * Shows a centred, accent-coloured progress ring that fills the space it is given while loading is
 * true, and draws nothing at all when it is false.
 */
package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.style.AppColors

/** A progress ring over the screen's middle while [loading]. */
@Composable
fun LoadingIndicator(loading: Boolean) {
    if (loading) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.accent) }
}
