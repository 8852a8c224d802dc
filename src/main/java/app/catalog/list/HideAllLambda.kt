package app.catalog.list

class HideAllLambda(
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
        // Retries until the dialog is cleared against an unchanged snapshot. All other fields keep
        // their latest values.
        do {
            val stateFlow = viewModel.state
            value = stateFlow.value
        } while (!viewModel.state.compareAndSet(value, value.copy(dialog = null)))
    }
}
