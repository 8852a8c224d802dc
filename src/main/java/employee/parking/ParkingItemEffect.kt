package employee.parking

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Hides the copy notice again two seconds after it was shown
internal suspend fun ParkingItemEffect(lifecycleOwner: LifecycleOwner, showCopyPopup: MutableState<Boolean>, ) {
    // A hide is scheduled only while the notice is showing; the job runs in lifecycleScope, so it
    // stops if the owner is destroyed first.
    if (showCopyPopup.value) {
        lifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            showCopyPopup.value = false
        }
    }
}
