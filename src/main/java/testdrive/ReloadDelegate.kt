package testdrive

import kotlin.jvm.internal.FunctionReferenceImpl as l_2
import androidx.activity.OnBackPressedDispatcher as w_2

internal class ReloadDelegate(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) :
    l_2(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Forwards to d() on b; a non-w_2 value throws ClassCastException.
     */
    override fun invoke() {
        (receiver as w_2).onBackPressed()
    }
}
