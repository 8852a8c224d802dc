package app.catalog

import androidx.activity.OnBackPressedDispatcher

/**
 * Each invocation calls receiver.onBackPressed() once and returns nothing.
 */
class ResetFilterAction(
    private val receiver: OnBackPressedDispatcher
) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
