/*
 * A bound function reference that sets the dialog in a CatalogModelListViewModel's state to null.
 */
package app.catalog.list

class HideAllLambda(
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
        // compareAndSet fails if state changed after the read; the loop then reads the fresh value
        // and copies it again, so no concurrent update is overwritten.
        do {
            value = viewModel.state.value
        } while (!viewModel.state.compareAndSet(value, value.copy(dialog = null)))
    }
}
