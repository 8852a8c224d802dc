/*
 * Callback that dispatches a back press through the given OnBackPressedDispatcher.
 */
package app.catalog3

import androidx.activity.OnBackPressedDispatcher

class RetryAction(private val receiver: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
