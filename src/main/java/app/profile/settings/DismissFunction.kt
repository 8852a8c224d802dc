package app.profile.settings

import androidx.activity.OnBackPressedDispatcher as w_2

/**
 * Wraps item.d() as a no-argument callback that always returns Unit.
 */
class DismissFunction(private val item: w_2) : Function0<Unit> {
    override fun invoke() {
        item.onBackPressed()
    }
}
