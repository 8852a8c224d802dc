package app.vehicle.list

import kotlin.jvm.internal.FunctionReferenceImpl
import ui.main.MainView

// Bound function reference invoking reload() on a MainView receiver.
class ReloadFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The receiver must be a MainView. A null or other receiver fails the cast on each invoke.
     */
    override fun invoke() {
        (receiver as MainView).reload()
    }
}
