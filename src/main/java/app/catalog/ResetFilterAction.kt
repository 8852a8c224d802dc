package app.catalog

import androidx.activity.OnBackPressedDispatcher as w_2

/**
 * Each invocation calls receiver.d() once and returns nothing.
 */
class ResetFilterAction(
    private val receiver: w_2
) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
