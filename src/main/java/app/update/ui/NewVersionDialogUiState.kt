/*
 * Dialog state: a loading flag that starts true, plus at most one pending one-shot event.
 */
package app.update.ui

data class NewVersionDialogUIState(
    val loading: Boolean = true,
    val event: UiEvent? = null
) {
    sealed interface UiEvent {
        data class OpenLink(val link: String) : UiEvent

        // Closes the dialog
        object Dismissed : UiEvent
    }
}
