package app.profile2

import androidx.compose.runtime.MutableState as q0_2
import androidx.lifecycle.LifecycleOwner as r_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope as F_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * When [success] is set, resets [isLoading] to false two seconds later.
 */
class ProfileDataSaveEffect(
    private val success: Boolean,
    private val lifecycleOwner: r_2,
    private val isLoading: q0_2<Boolean>
) {
    operator fun invoke() {
        // With success false nothing is scheduled and isLoading keeps its value. Each call with
        // true schedules another reset.
        if (success) {
            val resetLoading: suspend (F_2) -> Unit = {
                delay(2000L)
                isLoading.value = false
            }
            lifecycleOwner.lifecycleScope.launch { resetLoading(this) }
        }
    }
}
