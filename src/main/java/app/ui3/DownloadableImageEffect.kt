/*
 * Hands each new photo load status to the optional callback; a null callback does nothing.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
private fun DownloadableImageEffect(
    onLoaded: ((PhotoLoadStatus) -> Unit)?,
    state: MutableState<PhotoLoadStatus>
) {
    // Keying on state.value restarts the effect after each status change.
    LaunchedEffect(state.value) {
        onLoaded?.invoke(state.value)
    }
}
