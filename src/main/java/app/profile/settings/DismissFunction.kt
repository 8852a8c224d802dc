package app.profile.settings

import androidx.activity.OnBackPressedDispatcher

/**
 * Wraps item.onBackPressed() as a no-argument callback that always returns Unit.
 */
class DismissFunction(private val item: OnBackPressedDispatcher) : Function0<Unit> {
    override fun invoke() {
        item.onBackPressed()
    }
}
