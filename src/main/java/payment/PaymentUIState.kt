/*
 * Holds one immutable snapshot of the payment screen, which the view model replaces as a whole
 * through copy. The defaults describe the screen before data arrives: loading is true, no data is
 * shown and the email field is visible. Money fields arrive as ready-formatted strings, and the
 * nullable ones are null when they are not to be shown.
 */
package payment

import app.ui3.CarNumberModel

data class PaymentUiState(
    val loading: Boolean = true,
    val showData: Boolean = false,
    val dialog: DialogState? = null,

    val isDataValid: Boolean = false,
    val availableBonus: String = "",
    val availableTomorrowBonus: String? = null,
    val title: String = "",
    val document: String = "",
    val car: Car? = null,
    val icon: String = "",
    val sum: String? = null,
    val needToPay: String = "",
    val paid: String? = null,
    val showPayButton: Boolean = false,
    val cashback: String? = null,
    val pass: String? = null,
    val showEmail: Boolean = true,
    val email: String = "",
    val needAdd: Int? = null,
    val event: PaymentEvent? = null
) {
    data class Car(
        val name: String,
        val vin: String?,
        val number: CarNumberModel?
    )

    /**
     * One-shot actions for the screen; each stays in state until the view model clears event.
     */
    sealed interface PaymentEvent {
        data object NavigateBack : PaymentEvent
        data class ErrorDialog(val message: String) : PaymentEvent
        data class NavigateToBonusAdding(val id: String, val sum: Int) : PaymentEvent
        data object Success : PaymentEvent
        data object SuccessAfter : PaymentEvent
    }

    sealed interface DialogState {
        data class Message(val text: String): DialogState
        /**
         * Built without arguments, it carries the default message for a failed data fetch.
         */
        data class Error(
            val text: String = "Ошибка получения данных. Повторите попытку позднее"
        ): DialogState
    }
}
