package app.model

/** The state of a payment (api/v2/payments/{orderNumber}/status). */
data class PaymentStatusResponse(val status: String? = null)
