package testdrive

import A9.l_2
import d.w_2

internal class ReloadDelegate(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) :
    l_2(arity, flags, owner, receiver, name, signature), Function0<Unit> {

    /**
     * Forwards to d() on b; a non-w_2 value throws ClassCastException.
     */
    override fun invoke() {
        (b as w_2).d()
    }
}
