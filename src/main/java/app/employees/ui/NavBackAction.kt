package app.employees.ui

import androidx.navigation.NavController

/**
 * Bound reference to a no-argument method of the captured [NavController], used as `() -> Unit`.
 */
internal class NavBackAction : A9.a_2, () -> Unit {
    constructor(
        arity: Int,
        flags: Int,
        ownerClass: Class<*>,
        boundReceiver: Any?,
        name: String,
        signature: String,
    ) : super(arity, flags, ownerClass, boundReceiver, name, signature)

    /**
     * The bound receiver must be a NavController; any other value throws ClassCastException here.
     */
    override fun invoke() {
        (a as NavController).u()
    }
}
