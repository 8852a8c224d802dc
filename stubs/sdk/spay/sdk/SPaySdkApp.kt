// Stand-in for the payment SDK's public entry point (spay.sdk.SPaySdkApp): the SDK is not served by a registry and
// needs the bank's app and servers. It reports not ready and answers every payment unpaid; only a test's own call
// to answerForTests changes that.
package spay.sdk

import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult

class SPaySdkApp private constructor() {
    private var config: SPaySdkInitConfig? = null
    private var ready = false
    private var answer: PaymentResult = PaymentResult.Error(MerchantError("Оплата через банк недоступна"))

    fun initialize(config: SPaySdkInitConfig) {
        this.config = config
        config.navigationConfig(InitializationResult.ConfigError("payment SDK stand-in: no bank SDK in this build"))
    }

    fun isReadyForSPaySdk(context: Context): Boolean = ready && config?.isPaymentMethodActive == true

    fun payWithBankInvoiceId(
        context: Context,
        apiKey: String?,
        merchantLogin: String?,
        bankInvoiceId: String?,
        orderNumber: String?,
        appPackage: String,
        language: String?,
        callback: (PaymentResult) -> Unit,
    ) {
        callback(answer)
    }

    /** For tests only: makes the SDK report ready and answer payments with [result]. */
    fun answerForTests(ready: Boolean, result: PaymentResult) {
        this.ready = ready
        answer = result
    }

    companion object {
        private val instance = SPaySdkApp()

        fun getInstance(): SPaySdkApp = instance
    }
}
