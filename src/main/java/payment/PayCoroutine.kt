/*
 * Pays a document through the bonus source. When the document's user email differs from the one in
 * the UI state, it first switches to the state's email. Success is posted as an event, and
 * failures as a message dialog.
 */
package payment

import app.common.FormatUtils
import app.domain.DocumentToPay
import app.logging.Logger2
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

suspend fun PaymentViewModel.payCoroutine(payment: DocumentToPay) {
    try {
        val paymentId = state.value.email
        var toPay = payment
        if (payment.user.email != paymentId) {
            // Runs before the copy. If it throws, the payment is skipped, paymentDoc is not
            // replaced and the error dialog is shown.
            profileRepository.fetchStatus(paymentId)
            toPay = payment.copy(user = payment.user.copy(email = paymentId))
            paymentDoc = toPay
        }
        bonusSource.pay(toPay)
        state.value = state.value.copy(
            event = PaymentUiState.PaymentEvent.Success
        )
    } catch (e: CancellationException) {
        Logger2.logCancellation(e)
        return
    } catch (e: Exception) {
        Logger2.logError(e)
        state.update {
            it.copy(
                dialog = PaymentUiState.DialogState.Message(
                    FormatUtils.errorMessage(e)
                )
            )
        }
    }
}
