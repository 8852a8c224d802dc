/*
 * Starts a payment with the chosen method from the current screen state and turns the answer into
 * a navigation event or a message dialog. All steps run inside one execute block, so an invalid
 * email ends it before initPayment is called. It reads needsEmail, uiStateFlow and args from
 * BonusAddingViewModel.
 */
package ui.bonus.adding

import app.common.DisplayedException
import app.common.RequestResult
import app.common.execute
import app.common.isValidEmail
import app.domain.PaymentMethod
import app.domain.PaymentRequest
import kotlinx.coroutines.flow.update
import ui.bonus.adding.BonusAddingUiState.Dialog
import ui.bonus.adding.BonusAddingUiState.Event

suspend fun BonusAddingViewModel.paymentButtonContinuation(method: PaymentMethod) {
    val personInputsResponse = execute {
        // The email is checked and sent only when load found the account's email invalid.
        if (needsEmail) {
            val email = uiState.value.email
            if (!email.isValidEmail()) {
                throw DisplayedException("Неверный email")
            }

            mailGateway.fetchStatus(email)
        }

        // The whole amount entered is scaled by 100, the inverse of minAmount's division: 1500
        // becomes 150000.
        val amount = uiStateFlow.value.sum.toInt() * 100
        val email = uiStateFlow.value.email

        paymentService.initPayment(
            method, amount, email
        )
    }

    when (personInputsResponse) {
        is RequestResult.EmptyResult -> {
        }

        is RequestResult.ErrorResult -> {
            uiStateFlow.update {
                it.copy(isLoading = false, dialog = Dialog.DialogMessage(personInputsResponse.text))
            }
        }

        is RequestResult.SuccessResult -> {
            uiStateFlow.update {
                // URL and web requests both open online payment with the order number, while an
                // API request starts SberPay with its data.
                val event: Event = when (val data = personInputsResponse.data) {
                    is PaymentRequest.UrlPaymentRequest -> Event.OnlinePayment(
                        data.orderNumber,
                        data.url,
                        args.outerFlow
                    )
                    is PaymentRequest.ApiPaymentRequest -> Event.SberPay(data.data)
                    is PaymentRequest.WebPaymentRequest -> Event.OnlinePayment(
                        data.orderNumber,
                        data.url,
                        args.outerFlow
                    )
                }
                it.copy(isLoading = false, event = throttleEvent(event))
            }
        }
    }
}
