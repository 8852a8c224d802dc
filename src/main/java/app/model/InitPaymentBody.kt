/*
 * Defaults successUrl to a fixed string whose {orderNumber} stays literal, since Kotlin
 * interpolates only after $.
 */
package app.model

data class InitPaymentBody(
    val acquiring: String,
    val sum: Int,
    val email: String,
    val successUrl: String = "exampleapp://payment/{orderNumber}"
)
