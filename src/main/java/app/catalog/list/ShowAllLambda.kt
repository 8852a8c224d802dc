package app.catalog.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShowAllLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    override fun invoke() {
        val viewModel = b as CatalogModelListViewModel
        val stateFlow = viewModel.state
        var value: CatalogModelListUiState
        // The loading flag is swapped in first. The coroutine is launched only after that swap
        // succeeds.
        do {
            value = stateFlow.value
        } while (!stateFlow.compareAndSet(value, value.copy(isLoading = true)))
        viewModel.viewModelScope.launch(block = OnNextClickCoroutine(viewModel, null))
    }
}
