/*
 * Result of starting a payment: url and orderNumber are required, and the remaining fields may be
 * null.
 */
package app.model

data class InitPaymentResponse(
    val url: String,
    val orderNumber: String,
    val merchantLogin: String?,
    val bankInvoiceId: String?,
    val sbolDeepLink: String?,
    val sbpPayload: String?
)
