/*
 * Loads the employee's icon, builds a vCard with it and hands the vCard to repository.shareContact
 * inside execute. Success emits a Share event with the returned data, an error opens a dialog, and
 * an empty result changes nothing.
 */
package app.colleague

import app.common.RequestResult
import app.common.execute
import app.common.loadUserIcon
import app.common.withIcon
import app.model.DayItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ShareClickContinuation(
    private val employee: DayItem,
    private val viewModel: EmployeeItemViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = execute {
            val avatar = employee.iconUrl().loadUserIcon()
            // This fixed one-second pause means every share attempt takes at least a second before
            // the vCard is built.
            delay(1000)
            val vcard = viewModel.buildVCard(employee).withIcon(avatar)
            viewModel.repository.shareContact(vcard)
        }) {
            is RequestResult.EmptyResult -> Unit
            is RequestResult.ErrorResult -> viewModel.stateFlow.update {
                // The dialog always uses this fixed text, so the error's own message is never
                // shown to the user.
                it.copy(
                    loading = false,
                    dialog = EmployeeItemUiState.Dialog.Message("Не удалось сформировать данные контакта")
                )
            }
            is RequestResult.SuccessResult -> viewModel.stateFlow.update {
                it.copy(
                    loading = false,
                    event = EmployeeItemUiState.Event.Share(result.data)
                )
            }
        }
    }
}
