/*
 * Immutable snapshot of the email dialog: input text, flags, optional error message and a pending
 * one-shot event.
 */
package app.editemail

data class EditEmailDialogUIState(
    val loading: Boolean = false,
    val editing: Boolean = false,
    val email: String = "",
    val isError: Boolean = false,
    val enabled: Boolean = true,
    val error: String? = null,
    val event: EditEmailDialogEvent? = null
) {
    sealed class EditEmailDialogEvent {
        data object GoBack: EditEmailDialogEvent()
        data object OnSuccess: EditEmailDialogEvent()
    }
}
