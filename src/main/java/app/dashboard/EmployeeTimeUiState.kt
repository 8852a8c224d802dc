/*
 * Immutable snapshot of the dashboard time screen: loading and visibility flags, start and end
 * input values with their error flags, and optional event and dialog states.
 */
package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

data class EmployeeTimeUIState(
    val loading: Boolean,
    val showData: Boolean,
    val atWork: Boolean,
    val icon: String?,
    val start: String?,
    val statusColor: Color?,
    val time: State<TimeState>,
    val startEnabled: Boolean,
    val startValue: TextFieldValue,
    val startTextError: Boolean,
    val endEnabled: Boolean,
    val endValue: TextFieldValue,
    val endTextError: Boolean,
    val event: EventState?,
    val dialog: DialogState?,
    val showFireworkAnimation: Boolean
) {
    /**
     * Held inside a Compose State, so the time text and success flag can change without building a
     * new EmployeeTimeUIState.
     */
    data class TimeState(
        val value: String?,
        val success: Boolean,
    )
    sealed interface EventState {
        object NoEvent : EventState
    }
    sealed interface DialogState {
        data class Error(val text: String) : DialogState
        data class Message(val text: String) : DialogState
    }
}
