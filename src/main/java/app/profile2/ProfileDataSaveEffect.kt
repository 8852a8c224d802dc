/*
 * Each invoke with success true launches its own delayed reset, so repeated calls start several
 * resets that all write false.
 */
package app.profile2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * When [success] is set, resets [isLoading] to false two seconds later.
 */
class ProfileDataSaveEffect(
    private val success: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val isLoading: MutableState<Boolean>
) {
    operator fun invoke() {
        if (success) {
            val resetLoading: suspend (CoroutineScope) -> Unit = {
                delay(2000L)
                isLoading.value = false
            }
            // lifecycleScope is cancelled when the owner is destroyed, so a reset still inside its
            // delay never runs.
            lifecycleOwner.lifecycleScope.launch { resetLoading(this) }
        }
    }
}
