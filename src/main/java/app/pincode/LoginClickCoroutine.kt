package app.pincode

import app.common.execute
import app.repository.ApiRequests
import app.repository.PinSettings
import app.repository.ProfileRepositoryImpl
import kotlinx.coroutines.delay

private suspend fun EnterPinCodeViewModel.onLoginClick() {
    delay(1000L)

    // Clears PIN settings, the profile session and the API session, in that order.
    execute {
        PinSettings.instance.clear()
        ProfileRepositoryImpl.instance.clearSession()
        ApiRequests.setSession(null)
    }.apply {
        when (this) {
            EmptyResult -> Unit

            is ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.Error) }

            is SuccessResult<*> -> state.update { it.copy(loading = false, event = Event.Login, dialog = null) }
        }
    }
}
