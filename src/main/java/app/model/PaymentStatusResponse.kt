package app.model

/** The state of a payment (api/v2/payments/{orderNumber}/status): 2 not paid, 3 paid, with the message to show. */
data class PaymentStatusResponse(val status: Int = 0, val message: String = "")
