/*
 * Describes one snapshot of the online payment screen: the link it loads, loading and visibility
 * flags, whether back navigation is blocked, and at most one pending navigation event and one
 * dialog, each set to null once handled.
 */
package ui.bonus.adding

data class OnlinePaymentUIState(
    val loading: Boolean,
    val model: OnlinePaymentWebViewModel,
    val showData: Boolean,
    val event: OnlinePaymentEvent?,
    val dialog: Dialog?,
    val disableBackNavigation: Boolean
) {

    data class OnlinePaymentWebViewModel(val link: String)

    /**
     * A single nullable field holds the dialog, so showing a new one replaces the old.
     */
    sealed interface Dialog {

        data class Message(val text: String) : Dialog

        data class PaymentError(val text: String) : Dialog

        data class UnknownPaymentStatus(val id: String) : Dialog
    }

    sealed interface OnlinePaymentEvent {

        data class NavigateNext(val outerFlow: Boolean) : OnlinePaymentEvent

        data object NavigateBackFromError : OnlinePaymentEvent

        data object NavigateBack : OnlinePaymentEvent

        data object NavigateToReport : OnlinePaymentEvent
    }
}
