/*
 * Wraps the activity's back-press dispatcher as a no-argument callback that triggers one back
 * press per call.
 */
package catalog.favorite

import androidx.activity.OnBackPressedDispatcher

class RetryClearSessionAction(
    private val dispatcher: OnBackPressedDispatcher,
) : () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
