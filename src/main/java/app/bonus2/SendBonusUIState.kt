/*
 * Holds the send-bonus screen's state as one immutable value: loading and data flags, the entered
 * sum with its error flag, preset sums, the limit, and an optional not-allowed model. Event and
 * Dialog are nullable single slots.
 */
package app.bonus2

import androidx.compose.ui.text.input.TextFieldValue

data class SendBonusUIState(
    val loading: Boolean = false,
    val showData: Boolean = false,
    val nextEnabled: Boolean = false,
    val available: String = "",
    val text: String? = null,
    val label: String? = null,
    val sum: TextFieldValue = TextFieldValue(),
    val isSumError: Boolean = false,
    val sumIndex: Int = -1,
    val sumList: List<String> = listOf(),
    val sumLabel: String? = null,
    val event: Event? = null,
    val limit: String = "",
    val dialog: Dialog? = null,
    val showFireworkAnimation: Boolean = false,
    val notAllowModel: SendBonusNotAllowedModel? = null
) {

    sealed interface Event {
        data object NavigateBack : Event
        data object PickContact : Event
        data object AddBonus : Event
    }

    /**
     * Error and Message carry their own text, while Success carries none.
     */
    sealed interface Dialog {
        data class Error(val text: String) : Dialog
        data object Success : Dialog
        data class Message(val text: String) : Dialog
    }
}
