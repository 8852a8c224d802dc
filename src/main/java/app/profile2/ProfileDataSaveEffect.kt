package app.profile2

import B4.e_2
import D0.q0_2
import Ua.F_2
import Ua.Q_2
import Ua.f_2
import androidx.lifecycle.r_2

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
                Q_2.b(2000L)
                isLoading.value = false
            }
            f_2.e(e_2.B(lifecycleOwner), null, resetLoading, 3)
        }
    }
}
