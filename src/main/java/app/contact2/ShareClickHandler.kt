package app.contact2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.common.RequestResult
import app.common.loadUserIcon
import app.common.withIcon
import app.model.Manager

/**
 * Handles scenarios when the Share Click  is happened.
 *
 * @property item The manager item that will be shared
 * @property viewModel The view model that owns this handler
 */
class ShareClickHandler(
    private val item: Manager,
    private val viewModel: ManagerItemViewModel
) {
    suspend fun onShareClick() {
        // The icon load, the one-second pause and the share are all retried together, so every
        // attempt reloads the icon and waits again.
        val result = viewModel.executeWithRetry(3) {
            val image = loadUserIcon(item.image)

            delay(1000)

            val contact = viewModel.toVCard(item).withIcon(image)
            viewModel.messenger.shareContact(contact)
        }

        // Errors show a fixed message instead of the result's text. EmptyResult leaves the state,
        // including isLoading, unchanged.
        when (result) {
            is RequestResult.EmptyResult -> Unit
            is RequestResult.ErrorResult -> viewModel.stateFlow.update {
                it.copy(
                    loading = false,
                    dialog = ManagerItemUIState.Dialog.Message("Не удалось сформировать данные контакта"),
                )
            }

            is RequestResult.SuccessResult -> viewModel.stateFlow.update {
                it.copy(
                    event = ManagerItemUIState.Event.Share(result.data),
                    loading = false,
                )
            }
        }
    }

}
