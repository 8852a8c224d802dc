/*
 * Loads the employee's icon, attaches it to the vCard that the view model builds, and publishes it
 * through throttleEvent as a Save event in the view model state.
 */
package app.colleague

import app.common.loadUserIcon
import app.common.withIcon
import app.model.DayItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ContactSaveContinuation(
    private val employee: DayItem,
    private val viewModel: EmployeeItemViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The icon is loaded before update is called because update's lambda is not a suspend
        // function.
        val avatar = employee.iconUrl().loadUserIcon()
        viewModel.stateFlow.update {
            it.copy(
                event = viewModel.throttleEvent(
                    EmployeeItemUiState.Event.Save(viewModel.buildVCard(employee).withIcon(avatar))
                )
            )
        }
    }
}
