/*
 * Holds the screen state for adding a bonus amount; its defaults describe a first render that is
 * loading, with an empty sum and email.
 */
package ui.bonus.adding

import androidx.compose.ui.graphics.Color
import app.domain.PaymentRequest

/**
 * Amounts are kept as strings, so available starts as the text "0"; a null event or dialog means
 * none is pending.
 */
data class BonusAddingUiState(
    val isLoading: Boolean = true,
    val isPaymentChecking: Boolean = false,
    val showData: Boolean = true,
    val available: String = "0",
    val availableTomorrow: String? = null,
    val sum: String = "",
    val isSumError: Boolean = false,
    val driveways: String? = null,
    val showEmail: Boolean = true,
    val email: String = "",
    val sumPlaceholder: String = "",
    val isEmailError: Boolean = false,
    val paymentButtons: List<PaymentButton> = emptyList(),
    val isButtonEnabled: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null,
    val disableBackNavigation: Boolean = false
) {

    /**
     * One payment option: a title, a Compose color and an optional image string.
     */
    data class PaymentButton(
        val title: String,
        val image: String?,
        val color: Color
    )

    sealed interface Dialog {
        data class DialogError(val text: String) : Dialog
        data class DialogMessage(val message: String) : Dialog
        data class DialogPaymentError(val text: String) : Dialog
        /**
         * Carries only an id, while the other dialogs carry text.
         */
        data class DialogUnknownPaymentStatus(val id: String) : Dialog
    }

    sealed interface Event {
        data object NavigateBack : Event
        data object NavigateBackWithError : Event
        data object NavigateToReport : Event
        /**
         * Carries the order number and link for an online payment, plus an outerFlow flag that
         * SuccessSberPay also carries.
         */
        data class OnlinePayment(val orderNumber: String, val link: String, val outerFlow: Boolean) : Event
        data class SberPay(val paymentData: PaymentRequest.ApiPaymentRequest.ApiPaymentData) : Event
        data class SuccessSberPay(val outerFlow: Boolean) : Event
    }
}
