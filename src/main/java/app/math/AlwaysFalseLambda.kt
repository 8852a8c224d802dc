/*
 * A shared zero-argument function object whose invoke always returns false.
 */
package app.math

import kotlin.jvm.internal.Lambda

class AlwaysFalseLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        @JvmField
        val INSTANCE = AlwaysFalseLambda(0)
    }

    override fun invoke(): Any? {
        return false
    }
}
