package app.model

/** A payment method the main API offers (api/v2/payments/available). */
data class AvailablePayment(
    val uid: String,
    val title: String,
    val type: String,
    val logo: String?,
    val token: String?,
    val color: String?,
)
