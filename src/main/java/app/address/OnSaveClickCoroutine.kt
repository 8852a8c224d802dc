/*
 * Saves the edited address. It trims the address text in uiState and passes it to
 * profileRepository.sendCode. On success it clears loading and emits a GoBack(isSuccess = true)
 * event; any other exception clears loading and shows a message dialog instead.
 */
package app.address

import util.errorMessage as readableThrowable
import app.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun onSaveClickCoroutine(callback: EditAddressDialogViewModel) {
    try {
        val addressData = callback.uiState.value.address.text.trim()
        callback.profileRepository.sendCode(addressData)
        callback.uiState.update {
            it.copy(
                loading = false,
                event = EditAddressDialogUIState.UiEvent.GoBack(isSuccess = true)
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is only logged, so uiState keeps whatever loading flag it had.
        Logger.cancelled(e)
    } catch (e: Exception) {
        Logger.e(e)
        callback.uiState.update {
            it.copy(
                loading = false,
                dialog = EditAddressDialogUIState.DialogState.Message(e.readableThrowable())
            )
        }
    }
}
