/*
 * Clears a reload flag two seconds after a reload is requested, doing the wait in the lifecycle
 * owner's coroutine scope instead of the composition's.
 */
package app.profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Effect that handles the reload state timeout
 */
@Composable
fun ProfileSettingsCardEffect(
    shouldReload: Boolean,
    lifecycleOwner: LifecycleOwner,
    reloadState: MutableState<Boolean>
) {
    LaunchedEffect(shouldReload) {
        if (shouldReload) {
            // Because this runs in lifecycleScope, the delay keeps going even after the effect is
            // cancelled or re-keyed.
            lifecycleOwner.lifecycleScope.launch {
                delay(2000)
                reloadState.value = false
            }
        }
    }
}
