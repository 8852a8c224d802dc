/*
 * Bound function reference whose invoke casts its receiver to CreditViewModel and calls load on
 * it.
 */
package app.credit

class RecalculateAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (boundReceiver as CreditViewModel).load()
    }
}
