/*
 * Callable that turns each call into a back press on the dispatcher.
 */
package ui.bonus.adding

import androidx.activity.OnBackPressedDispatcher

internal class DismissFunction(
    private val dispatcher: OnBackPressedDispatcher
) : () -> Unit {

    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
