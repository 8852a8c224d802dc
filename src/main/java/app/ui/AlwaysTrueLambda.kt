/*
 * A one-argument function that ignores its argument and returns true; INSTANCE is a shared arity-1
 * instance.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class AlwaysTrueLambda(value: Int) : Lambda<Any?>(value), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE: AlwaysTrueLambda = AlwaysTrueLambda(1)
    }

    override fun invoke(p0: Any?): Any? {
        return true
    }
}
