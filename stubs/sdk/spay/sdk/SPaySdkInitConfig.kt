// Stand-in for the payment SDK's init settings (spay.sdk.SPaySdkInitConfig): see SPaySdkApp.kt.
package spay.sdk

import android.app.Application
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPayStage

class SPaySdkInitConfig(
    val application: Application,
    val environment: SPayStage,
    val navigationConfig: (InitializationResult) -> Unit,
    val isPaymentMethodActive: Boolean,
)
