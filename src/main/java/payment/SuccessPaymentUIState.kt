/*
 * Holds the success screen's single pending navigation event, or null when none is pending; each
 * event object overrides toString with a short name.
 */
package payment

data class SuccessPaymentUIState(
    val event: SuccessPaymentEvent? = null,
) {

    sealed interface SuccessPaymentEvent {
        data object NavigateBackEvent : SuccessPaymentEvent {
            override fun toString(): String = "NavigateBack"
        }

        data object NavigateToMainEvent : SuccessPaymentEvent {
            override fun toString(): String = "NavigateToMain"
        }
    }
}
