package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import app.navhost.Refreshable

/**
 * Hands a screen's one-time [event] (navigation, a toast, a dialog to open) to [onEvent] once each
 * time the view model sets a new one, then has the view model clear it: the view models' refresh()
 * drops the pending event, so the same event set again is delivered again. A null event is nothing
 * to do.
 */
@Composable
fun <T> LaunchedActionEffect(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) {
    LaunchedEffect(viewModel, event) {
        if (event != null) {
            onEvent(event)
            (viewModel as? Refreshable)?.refresh()
        }
    }
}
