/*
 * Function reference whose no-argument call triggers back navigation on the bound dispatcher, the
 * same as ClearDelegate; constructor arguments pass straight to FunctionReferenceImpl.
 */
package testdrive

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.activity.OnBackPressedDispatcher

internal class ReloadDelegate(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Forwards to onBackPressed() on receiver; a non-OnBackPressedDispatcher value throws ClassCastException.
     */
    override fun invoke() {
        (receiver as OnBackPressedDispatcher).onBackPressed()
    }
}
