/*
 * Sets loading to true in a CatalogModelListViewModel's state with a compareAndSet retry loop,
 * then launches OnNextClickCoroutine in the view model's scope.
 */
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
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        val viewModel = boundReceiver as CatalogModelListViewModel
        val stateFlow = viewModel.state
        var value: CatalogModelListUiState
        do {
            value = stateFlow.value
        } while (!stateFlow.compareAndSet(value, value.copy(loading = true)))
        // The state shows loading before the coroutine starts. The job is cancelled together with
        // viewModelScope.
        viewModel.viewModelScope.launch(block = OnNextClickCoroutine(viewModel, null))
    }
}
