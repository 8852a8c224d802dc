/*
 * Wraps an OnBackPressedDispatcher as a no-argument function that triggers back navigation when it
 * is called.
 */
package app.dashboard

import androidx.activity.OnBackPressedDispatcher

// Function reference to OnBackPressedDispatcher.onBackPressed.
class BackPressedRef(
    arity: Int,
    flags: Int,
    klass: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, klass, name, signature, flags), () -> Any? {
    
    /**
     * The receiver given at construction is cast back to the dispatcher on each call.
     */
    override fun invoke(): Any? {
        return (receiver as OnBackPressedDispatcher).onBackPressed()
    }
}
