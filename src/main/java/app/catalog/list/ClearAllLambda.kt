package app.catalog.list

class ClearAllLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    override fun invoke() {
        val viewModel = b as CatalogModelListViewModel
        var value: CatalogModelListUiState
        // Clears the dialog in a retry loop, so a concurrent state change is never overwritten.
        do {
            val stateFlow = viewModel.state
            value = stateFlow.value
        } while (!viewModel.state.compareAndSet(value, value.copy(dialog = null)))
    }
}
