/*
 * Logs the user out from the pin screen: after a one-second pause it clears stored PIN settings
 * and the session repository, sets the API session to null, then emits Login.
 */
package app.pincode

import app.common.execute
import pincode.EnterPinCodeViewModel
import pincode.EnterPinCodeUIState.Dialog
import pincode.EnterPinCodeUIState.Event
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import kotlinx.coroutines.flow.update
import app.repository.ApiRequests
import app.repository.PinSettings
import app.repository.SessionRepository
import kotlinx.coroutines.delay

internal suspend fun EnterPinCodeViewModel.loginClick() {
    delay(1000L)

    execute {
        PinSettings.instance!!.clear()
        SessionRepository.instance!!.clearSession()
        ApiRequests.setSession(null)
    }.apply {
        // Success emits Event.Login directly rather than through throttleEvent, and clears any
        // open dialog.
        when (this) {
            EmptyResult -> Unit

            is ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.Error) }

            is SuccessResult<*> -> state.update { it.copy(loading = false, event = Event.Login, dialog = null) }
        }
    }
}
