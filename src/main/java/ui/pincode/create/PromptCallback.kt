package ui.pincode.create

import androidx.biometric.BiometricPrompt

/**
 * Forwards each biometric outcome to onBiometricResult. Success passes the result's cipher, while
 * errors and failed attempts pass null, so the view model saves no key and goes back.
 */
internal class PromptCallback(private val viewModel: CreatePinCodeViewModel) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        viewModel.onBiometricResult(null)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModel.onBiometricResult(result.cryptoObject?.cipher)
    }

    override fun onAuthenticationFailed() {
        viewModel.onBiometricResult(null)
    }
}
