package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Hands each new non-null [event] to [action] (a screen whose state clears its own event). */
@Composable
fun <T> HandleEvent(event: T?, action: (T) -> Unit) {
    LaunchedEffect(event) {
        if (event != null) action(event)
    }
}
