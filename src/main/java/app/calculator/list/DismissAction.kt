/*
 * Function object that forwards each call to the given dispatcher's onBackPressed, like a system
 * back.
 */
package app.calculator.list

import androidx.activity.OnBackPressedDispatcher

class DismissAction(
    private val dispatcher: OnBackPressedDispatcher
) : () -> Unit {

    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
