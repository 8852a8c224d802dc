// Stand-in for the payment SDK's public result types (spay.sdk.api): see spay/sdk/SPaySdkApp.kt.
package spay.sdk.api

enum class SPayStage { Prod }

sealed class InitializationResult {
    object Success : InitializationResult()

    data class ConfigError(val message: String) : InitializationResult()
}

data class MerchantError(val description: String?)

sealed class PaymentResult {
    object Success : PaymentResult()

    object Processing : PaymentResult()

    object Cancel : PaymentResult()

    data class Error(val merchantError: MerchantError?) : PaymentResult()
}
