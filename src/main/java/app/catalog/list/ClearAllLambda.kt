/*
 * A bound function reference that closes any dialog on a CatalogModelListViewModel by setting the
 * dialog in its state to null.
 */
package app.catalog.list

class ClearAllLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        val viewModel = boundReceiver as CatalogModelListViewModel
        var value: CatalogModelListUiState
        // If another writer changes state between the read and compareAndSet, the loop reads
        // again, so that concurrent update is kept.
        do {
            value = viewModel.state.value
        } while (!viewModel.state.compareAndSet(value, value.copy(dialog = null)))
    }
}
