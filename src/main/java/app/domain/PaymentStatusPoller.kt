/*
 * Polls the payment API for an order's status with up to three attempts and growing waits. Success
 * and error codes are mapped to message states.
 */
package app.domain

import app.repository.PaymentCardRepositoryImpl
import kotlinx.coroutines.delay
import timber.log.Timber

class PaymentStatusPoller {

    private val api: PaymentApi = PaymentCardRepositoryImpl.instance
        ?: PaymentCardRepositoryImpl().also { PaymentCardRepositoryImpl.instance = it }

    suspend fun pollStatus(orderId: String): MessageState {
        // Waits 1000 ms first, and later attempts wait 2000 ms and 3000 ms. The third request
        // therefore goes out about 6000 ms after the call, plus request time.
        delay(PAYMENT_STATUS_DELAY)
        for (attempt in 1..PAYMENT_STATUS_ATTEMPTS) {
            val rsp = try {
                // первая итерация пройдет сразу. последующие - c задержкой
                if (attempt > 1) {
                    delay(PAYMENT_STATUS_DELAY * attempt)
                }
                api.getStatus(orderId)
            } catch (e: Exception) {
                Timber.e(e)
                // Earlier failures are logged and retried, and the last one is rethrown to the
                // caller.
                if (attempt == PAYMENT_STATUS_ATTEMPTS) {
                    throw e
                }
                continue
            }
            // This sits outside the try, so an unknown status is not retried.
            return when (rsp.status) {
                PAYMENT_STATUS_SUCCESS -> MessageState.SecondaryMessage(rsp.message)
                PAYMENT_STATUS_ERROR -> MessageState.PrimaryMessage(rsp.message)
                else -> error("Unknown payment status = ${rsp.status}")
            }
        }
        error("must not be reached")
    }

    companion object {
        private const val PAYMENT_STATUS_ERROR = 2
        private const val PAYMENT_STATUS_SUCCESS = 3

        // delay before first status request
        private const val PAYMENT_STATUS_DELAY = 1000L
        private const val PAYMENT_STATUS_ATTEMPTS = 3
    }
}
