/*
 * Turns an activity's back-press dispatcher into a no-argument callback that performs one back
 * press each time it is invoked.
 */
package catalog.favorite

import androidx.activity.OnBackPressedDispatcher

class ClearSessionAction(
    private val dispatcher: OnBackPressedDispatcher,
) : () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
