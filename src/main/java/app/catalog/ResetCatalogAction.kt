package app.catalog

import androidx.activity.OnBackPressedDispatcher

/**
 * Function object: each invocation calls onBackPressed() on the receiver once.
 */
class ResetCatalogAction(
    private val receiver: OnBackPressedDispatcher
) : () -> Unit {
    override fun invoke() = receiver.onBackPressed()
}
