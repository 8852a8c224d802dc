/*
 * Sends one repository request for the view model's carId and maps the result into UI state:
 * success tracks analytics and emits GoBack(true), error shows a message dialog, and an empty
 * result changes nothing.
 */
package app.service.booking

import app.common.RequestResult
import app.service.booking.UpcomingCarServiceUIState.Dialog
import app.service.booking.UpcomingCarServiceUIState.Event
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

suspend fun UpcomingCarServiceViewModel.cancelRequestCoroutine() {
    when (
        val result =
            executeWithRetry(3) { repository.authenticate(carId = carId, "") }) {
        is RequestResult.SuccessResult -> {
            // Analytics.instance is created on first use before tracking, the same way load does.
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.track(Analytics.ArchiveEvent.PREREG_SERVICE_CANCEL_SEND)
            state.update { it.copy(event = Event.GoBack(true)) }
        }

        is RequestResult.ErrorResult -> {
            // A Message rather than an Error dialog, so dismissError only clears it and emits no
            // GoBack.
            state.update {
                it.copy(
                    loading = false, dialog = Dialog.Message(result.text)
                )
            }
        }

        is RequestResult.EmptyResult -> {}
    }
}
