package app.events

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/** app.effects.LaunchedActionEffect under the package this part imports it from. */
@Composable
fun <T> LaunchedActionEffect(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) =
    app.effects.LaunchedActionEffect(viewModel, event, onEvent)
