package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel

/**
 * Hands a screen's one-time [event] (navigation, a toast, a dialog to open) to [onEvent] once each
 * time the view model sets a new one; a null event is nothing to do.
 */
@Composable
fun <T> LaunchedActionEffect(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) {
    LaunchedEffect(viewModel, event) {
        if (event != null) onEvent(event)
    }
}
