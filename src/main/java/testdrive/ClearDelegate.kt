package testdrive

import A9.l_2
import d.w_2

internal class ClearDelegate(arity: Int, flags: Int, owner: Class<*>?, receiver: Any?, name: String?, signature: String?) :
    l_2(arity, flags, owner, receiver, name, signature), Function0<Unit> {

    /**
     * Casts b to w_2 and calls d(); another type throws ClassCastException.
     */
    override fun invoke() {
        (b as w_2).d()
    }
}
