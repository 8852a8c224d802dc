/*
 * Wraps an OnBackPressedDispatcher as a no-argument function that triggers a back press.
 */
package app.manager.review

import androidx.activity.OnBackPressedDispatcher

class ActivityBackPressedAction(private val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke() = dispatcher.onBackPressed()
}
