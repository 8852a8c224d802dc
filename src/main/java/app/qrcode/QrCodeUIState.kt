package app.qrcode

/** The QR screen: the signed-in client's card number (blank when none is known) and a one-time event. */
data class QrCodeUIState(
    val card: String = "",
    val event: Event? = null,
) {
    sealed interface Event {
        data object NavigateBack : Event
    }
}
