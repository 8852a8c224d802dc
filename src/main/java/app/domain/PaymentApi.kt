package app.domain

import app.model.InitPaymentResponse
import app.model.PaymentStatusResponse

/** The main API's payments (api/v2/payments/...), as the payment use cases call them. */
interface PaymentApi {
    suspend fun getPaymentMethods(): List<PaymentMethod>

    suspend fun initPayment(paymentSystem: String, amount: Int, description: String): InitPaymentResponse

    suspend fun getStatus(orderNumber: String): PaymentStatusResponse
}
