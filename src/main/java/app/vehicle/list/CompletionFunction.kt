package app.vehicle.list

import d.w_2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference invoking d() on the receiver.
class CompletionFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The receiver must be a w_2. Anything else, including null, fails the cast on invoke.
     */
    override fun invoke() {
        (receiver as w_2).d()
    }
}
