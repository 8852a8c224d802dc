/*
 * A callback that casts its stored receiver to OnBackPressedDispatcher and calls onBackPressed,
 * ignoring every other constructor argument.
 */
package app.survey

import androidx.activity.OnBackPressedDispatcher

class EndBackPressedRef(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        private val boundReceiver: Any,
        name: String,
        signature: String
) : () -> Unit {
    override fun invoke() {
        (boundReceiver as OnBackPressedDispatcher).onBackPressed()
    }
}
