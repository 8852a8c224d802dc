/*
 * Submits the start of the workday. The "HH:mm" time gets the current seconds appended, as
 * "08:15:05", and goes to the repository. An error clears loading and shows a message dialog, and
 * success reloads the record.
 */
package app.dashboard

import app.common.RequestResult
import app.common.execute
import app.common.twoDigits
import java.util.Calendar
import kotlinx.coroutines.flow.update

suspend fun EmployeeTimeViewModel.onStartSwiped(time: String) {
    val result = execute {
        val seconds = Calendar.getInstance()[Calendar.SECOND].twoDigits()
        timeRepository.startTime("$time:$seconds")
    }
    when (result) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> {
            state.update { state ->
                state.copy(
                    loading = false,
                    dialog = EmployeeTimeUIState.DialogState.Message(result.text)
                )
            }
        }

        is RequestResult.SuccessResult -> {
            load()
        }
    }
}
