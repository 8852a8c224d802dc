package app.domain

/**
 * A way to pay that the main API offers (api/v2/payments/available), as the payment screens use it:
 * [uid] is the code sent to api/v2/payments/init, [displayCard] the payment SDK's key (SberPay only).
 */
data class PaymentMethod(
    val uid: String,
    val name: String,
    val type: Type,
    val logoUrl: String?,
    val displayCard: String?,
    val accentColor: String?,
) {
    /** In the order the analytics report them: card, SberPay, fast payment (SBP). */
    enum class Type { SBER_CARD, SBER_PAY, SBER_SBP }

    val code: String get() = uid
    val title: String get() = name
    val image: String? get() = logoUrl
    val color: String get() = accentColor.orEmpty()
    val apiKey: String? get() = displayCard

    /** How the payment goes on: a web page (card), the bank's app by link (SBP) or the payment SDK. */
    val kind: PaymentKind
        get() = when (type) {
            Type.SBER_CARD -> PaymentKind.WEB
            Type.SBER_SBP -> PaymentKind.SBP
            Type.SBER_PAY -> PaymentKind.API
        }
}

enum class PaymentKind { WEB, SBP, API }
