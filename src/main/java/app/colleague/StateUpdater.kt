/*
 * Finds the event payload of an info-block item by block index and item index and, if one exists,
 * wraps it and stores it in the view model's state. Missing data, out-of-range indices or a
 * payload that is not an Event leave the state unchanged.
 */
package app.colleague

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

class StateUpdater(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Int, Int) -> Any? {
    override fun invoke(blockIndex: Int, itemIndex: Int) {
        val viewModel = this.receiver as EmployeeItemViewModel
        val event =
            viewModel.uiState.value.data?.let {
                it.info.getOrNull(blockIndex)?.items?.getOrNull(itemIndex)?.payload as? EmployeeItemUiState.Event
            }
        event?.also {
            viewModel.stateFlow.update {
                it.copy(event = viewModel.wrapEvent(event))
            }
        }
    }

}
