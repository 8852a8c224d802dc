/*
 * Invokes loadModels on the bound receiver. A receiver that is not a CatalogModelListViewModel
 * makes the cast throw ClassCastException.
 */
package app.catalog.list

class ReloadLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (boundReceiver as CatalogModelListViewModel).loadModels()
    }
}
