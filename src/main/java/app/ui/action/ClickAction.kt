/*
 * A click handler that triggers the back-press dispatcher when invoked.
 */
package app.ui.action

import androidx.activity.OnBackPressedDispatcher

class ClickAction(private val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override operator fun invoke() {
        dispatcher.onBackPressed()
    }
}
