package app.events

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/** app.effects.LaunchedActionEffect under the name the checkpoint screen uses. */
@Composable
fun <T> ObserveEvents(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) =
    app.effects.LaunchedActionEffect(viewModel, event, onEvent)
