package app.event

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/** app.effects.LaunchedActionEffect under the name this part uses. */
@Composable
fun <T> EventEffect(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) =
    app.effects.LaunchedActionEffect(viewModel, event, onEvent)
