/*
 * Submits the chosen service date, either creating a new appointment when the arguments carry no
 * id or rescheduling the appointment with that id, and then shows the outcome in the UI state. The
 * request runs inside execute, and the RequestResult it returns picks the branch. An error shows
 * its text as a message dialog. A success logs an analytics event, stores the returned date and
 * shows the success notice. An empty result leaves the state as it was.
 */
package app.functions

import app.common.RequestResult
import app.common.execute
import app.common.formatDate
import app.common.formatDateTime
import kotlinx.coroutines.flow.updateAndGet
import ru.zennetix.base.Analytics
import ru.zennetix.ui.service.ServiceAnalyticEvent

suspend fun onNextClickCoroutine(viewModel: ServiceDateTimeManagerViewModel) {
    val requestResult = execute {
        val serviceDate = viewModel.selectedDate(viewModel.uiState.value)
        // If no day is set, the slot comes from timeSlots at the manager list's selected position.
        val day = viewModel.selectedDay ?: viewModel.timeSlots[
                viewModel.uiState.value.managerListModel?.selected ?: -1
        ]
        val args = viewModel.args
        if (args.id == null) with(args) {
            viewModel.repository.createAppointment(
                vin = vin,
                type = type,
                date = formatDateTime(serviceDate),
                time = formatDate(serviceDate),
                day = day.id(),
                comment = comment,
            )
        }
        else viewModel.repository.rescheduleAppointment(
            serviceId = args.id,
            servicePartTo = formatDateTime(serviceDate),
            servicePartToTime = formatDate(serviceDate),
            comment = args.comment,
            servicePartToPart = day.id()
        )
    }
    when (requestResult) {
        is RequestResult.EmptyResult -> Unit
        is RequestResult.ErrorResult -> viewModel.uiState.updateAndGet {
            it.copy(
                loading = false,
                dialog = ServiceDateManagerUIState.Notice.Message(requestResult.text)
            )
        }
        is RequestResult.SuccessResult -> viewModel.uiState.updateAndGet {
            // The shared Analytics instance is created lazily on the first success, before
            // logEvent is called.
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            val event = viewModel.analyticsSession.createEventBuilder()
            event.setEvent(ServiceAnalyticEvent.SUCCESS)
            event.prepare()
            Analytics.logEvent(event.build())
            // currentDate takes the date from the server's reply, not the locally selected one.
            viewModel.currentDate = requestResult.data.date
            it.copy(loading = false, dialog = ServiceDateManagerUIState.Notice.Success)
        }
    }
}
