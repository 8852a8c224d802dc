package testdrive

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.activity.OnBackPressedDispatcher

internal class ClearDelegate(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Casts receiver to OnBackPressedDispatcher and calls onBackPressed(); another type throws ClassCastException.
     */
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).onBackPressed()
    }
}
