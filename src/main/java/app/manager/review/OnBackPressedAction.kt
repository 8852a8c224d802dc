/*
 * Turns an OnBackPressedDispatcher into a no-argument callback that dispatches a back press.
 */
package app.manager.review

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedAction(private val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke() = dispatcher.onBackPressed()
}
