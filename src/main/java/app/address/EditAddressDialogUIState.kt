/*
 * Holds everything the address dialog renders as one immutable value, replaced by copy on each
 * change; event asks for the dialog to close and dialog carries an error message, each null when
 * absent.
 */
package app.address

import androidx.compose.ui.text.input.TextFieldValue

public data class EditAddressDialogUIState(
    val loading: Boolean = false,
    val isAddressValid: Boolean = false,
    val isAddMode: Boolean = true,
    val address: TextFieldValue = TextFieldValue(),
    val suggests: List<String> = emptyList(),
    val event: UiEvent? = null,
    val dialog: DialogState? = null
) {
    /** The save is running: the field and buttons wait. */
    val isLoading: Boolean get() = loading

    public sealed interface UiEvent {
        public data class GoBack(val isSuccess: Boolean) : UiEvent
    }

    public sealed interface DialogState {
        public data class Message(val text: String) : DialogState
    }
}
