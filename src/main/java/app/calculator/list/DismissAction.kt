package app.calculator.list

import androidx.activity.OnBackPressedDispatcher as w_2

class DismissAction(
    private val dispatcher: w_2
) : () -> Unit {

    /**
     * Lets this be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
