package app.employees.ui

import androidx.navigation.NavController

/**
 * Bound reference to a no-argument method of the captured [NavController], used as `() -> Unit`.
 */
internal class NavBackAction : kotlin.jvm.internal.FunctionReferenceImpl, () -> Any? {
    constructor(
        arity: Int,
        flags: Int,
        ownerClass: Class<*>,
        boundReceiver: Any?,
        name: String,
        signature: String,
    ) : super(arity, boundReceiver, ownerClass, name, signature, flags)

    /**
     * The bound receiver must be a NavController; any other value throws ClassCastException here.
     */
    override fun invoke(): Any? {
        return (receiver as NavController).popBackStack()
    }
}
