/*
 * Runs action for each value of flow only while the owner is resumed. Collection is cancelled on
 * pause and restarted on resume, when the StateFlow first re-emits its current value.
 */
package app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal fun <T> LifecycleOwner.collectOnResume(
    flow: StateFlow<T>,
    action: (T) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collect { action(it) }
        }
    }
}
