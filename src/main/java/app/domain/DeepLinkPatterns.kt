package app.domain

/** Links the payment web page leads to: back into the app after paying, or a bank's app for a fast payment (SBP). */
enum class DeepLinkPatterns(pattern: String) {
    /** The success link sent with api/v2/payments/init (InitPaymentBody.successUrl): scheme://payment/<order>. */
    PaymentDeepLink("^[a-z]+://payment/.+$"),
    SberSbp("^(https://qr\\.nspk\\.ru/|sberpay://|sbp://|bank[0-9]+://).+$");

    val regex: Lazy<Regex> = lazy { Regex(pattern) }
}
