package app.vehicle.list

import androidx.activity.OnBackPressedDispatcher

// Bound function reference invoking onBackPressed() on the receiver.
class CompletionFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    private val receiver: Any?,
    name: String,
    signature: String
) : () -> Unit {

    /**
     * The receiver must be an OnBackPressedDispatcher. Anything else, including null, fails the cast on invoke.
     */
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).onBackPressed()
    }
}
