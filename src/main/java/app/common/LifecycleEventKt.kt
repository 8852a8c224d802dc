/*
 * Exposes the latest event of a Lifecycle as Compose state, and holds ON_ANY until the first event
 * arrives.
 */
package app.common

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
internal fun Lifecycle.rememberLifecycleEvent(): MutableState<Lifecycle.Event> {
    val currentLifecycle = remember {
        mutableStateOf(Lifecycle.Event.ON_ANY)
    }
    // The effect is keyed on the lifecycle, so a different receiver removes the old observer and
    // registers a new one while the remembered state stays.
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            currentLifecycle.value = event
        }
        // A newly added observer is brought up to the lifecycle's current state, so the state
        // catches up at once.
        this@rememberLifecycleEvent.addObserver(observer)
        onDispose {
            this@rememberLifecycleEvent.removeObserver(observer)
        }
    }
    return currentLifecycle
}
