package app.survey

import androidx.activity.OnBackPressedDispatcher
import app.notification.AdaptedReference

class EndBackPressedRef(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        boundReceiver: Any,
        name: String,
        signature: String
) : AdaptedReference(arity, flags, owner, boundReceiver, name, signature), () -> Unit {
    /**
     * Calls onBackPressed on the bound receiver; that receiver must be an OnBackPressedDispatcher
     * or the cast throws.
     */
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).onBackPressed()
    }
}
