package app.events

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.effects.LaunchedActionEffect

/** Hands the screen's one-time [event] to [onEvent] once, then has the view model clear it. */
@Composable
fun <T> LaunchedScreenActionEffect(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) =
    LaunchedActionEffect(viewModel, event, onEvent)
