/*
 * Wraps an OnBackPressedDispatcher as a no-argument function, so that calling it triggers a back
 * press.
 */
package app.testdrive.upcoming

import androidx.activity.OnBackPressedDispatcher

internal class DelegateInvokeFunction(val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override operator fun invoke() {
        dispatcher.onBackPressed()
    }
}
