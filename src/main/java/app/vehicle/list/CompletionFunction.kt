package app.vehicle.list

import androidx.activity.OnBackPressedDispatcher as w_2

// Bound function reference invoking d() on the receiver.
class CompletionFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    private val receiver: Any?,
    name: String,
    signature: String
) : () -> Unit {

    /**
     * The receiver must be a w_2. Anything else, including null, fails the cast on invoke.
     */
    override fun invoke() {
        (receiver as w_2).onBackPressed()
    }
}
