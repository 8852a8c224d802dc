/*
 * Runs a deferred document payment and reports the outcome as an event in the view model state.
 * Success sets SuccessAfter; any other failure sets ErrorDialog with a fixed notice that bonuses
 * will be credited soon, followed by the formatted error.
 */
package payment

import app.common.FormatUtils
import app.domain.DocumentToPay
import app.logging.Logger2
import java.util.concurrent.CancellationException

suspend fun PaymentViewModel.payAfterCoroutine(payment: DocumentToPay) {
    try {
        documentSource.payAfter(payment)
        state.value = state.value.copy(
            event = PaymentUiState.PaymentEvent.SuccessAfter
        )
    } catch (e: CancellationException) {
        Logger2.logCancellation(e)
        // Cancellation is only logged and leaves the state untouched.
        return
    } catch (e: Exception) {
        Logger2.logError(e)
        state.value = state.value.copy(
            event = PaymentUiState.PaymentEvent.ErrorDialog(
                "Не удалось оплатить документ, бонусы скоро будут зачислены на ваш счет\nОшибка: " +
                    FormatUtils.errorMessage(e)
            )
        )
    }
}
