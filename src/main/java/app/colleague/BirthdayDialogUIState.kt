/*
 * Holds the immutable state of the birthday greeting dialog. By default it is not loading, has
 * empty text, has no pending event or dialog, and shows the WhatsApp button.
 */
package app.colleague

data class BirthdayDialogUIState(
    val loading: Boolean = false,
    val text: String = "",
    val event: Event? = null,
    val showCopiedPopup: Boolean = false,
    val showWhatsappButton: Boolean = true,
    val dialog: Dialog? = null,
) {
    /**
     * Events are one-shot actions, and the view model's refresh() sets them back to null.
     */
    sealed interface Event {
        data object NavigateBack : Event
        data class CopyToClipBoard(val text: String) : Event
        data class SendToWhatsapp(val text: String, val phone: String) : Event
    }

    sealed interface Dialog {
        data class Message(val text: String) : Dialog
    }
}
