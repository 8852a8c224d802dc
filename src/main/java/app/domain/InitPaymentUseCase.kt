/*
 * Starts a payment through the shared payment API and shapes the response into a request for the
 * method's kind. Kinds that need extra fields throw when those fields are missing.
 */
package app.domain

import app.repository.PaymentCardRepositoryImpl

class InitPaymentUseCase {

    /**
     * Reuses the registered PaymentCardRepositoryImpl or creates and registers one, so this and
     * PaymentStatusPoller share one instance.
     */
    private val api: PaymentApi = PaymentCardRepositoryImpl.instance
        ?: PaymentCardRepositoryImpl().also { PaymentCardRepositoryImpl.instance = it }

    suspend fun initPayment(
        paymentMethod: PaymentMethod,
        amount: Int,
        description: String
    ): PaymentRequest {
        val rsp = api.initPayment(
            paymentSystem = paymentMethod.code,
            amount = amount,
            description = description,
        )
        // The when is an expression, so every PaymentKind needs a branch, and a new kind will not
        // compile without one.
        return when (paymentMethod.kind) {
            PaymentKind.WEB -> PaymentRequest.WebPaymentRequest(rsp.url, rsp.orderNumber)
            PaymentKind.SBP -> {
                // SBP needs sbpPayload, the bank's link; a null value throws IllegalStateException.
                checkNotNull(rsp.sbpPayload)
                PaymentRequest.UrlPaymentRequest(rsp.sbpPayload, rsp.orderNumber)
            }
            PaymentKind.API -> {
                // Each missing field here throws NullPointerException naming the field, before any
                // request is built.
                val apiKey = paymentMethod.apiKey ?: throw NullPointerException("apiKey is null")
                PaymentRequest.ApiPaymentRequest(
                    data = PaymentRequest.ApiPaymentRequest.ApiPaymentData(
                        apiKey = apiKey,
                        merchantLogin = rsp.merchantLogin ?: throw NullPointerException("merchantLogin is null"),
                        bankInvoiceId = rsp.bankInvoiceId ?: throw NullPointerException("bankInvoiceId is null"),
                        orderNumber = rsp.orderNumber,
                    ),
                    orderNumber = rsp.orderNumber
                )
            }
        }
    }
}
