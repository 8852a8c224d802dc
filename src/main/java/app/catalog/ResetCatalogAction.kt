package app.catalog

import androidx.activity.OnBackPressedDispatcher as w_2

/**
 * Function object: each invocation calls d() on the receiver once.
 */
class ResetCatalogAction(
    private val receiver: w_2
) : () -> Unit {
    override fun invoke() = receiver.onBackPressed()
}
