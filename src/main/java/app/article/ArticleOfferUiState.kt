/*
 * Holds the offer screen's state: a loading flag, an optional dismiss event and an optional
 * confirmation or error dialog.
 */
package app.article

data class ArticleOfferUIState(
    val loading: Boolean = false,
    val event: UiEvent? = null,
    val dialog: DialogState? = null,
) {
    sealed interface UiEvent {
        object DismissEvent : UiEvent
    }
    sealed interface DialogState {
        object ConfirmationDialog : DialogState
        data class Error(val text: String) : DialogState
    }
}
