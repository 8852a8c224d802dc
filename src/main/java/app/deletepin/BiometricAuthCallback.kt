package app.deletepin

import androidx.biometric.BiometricPrompt

internal class BiometricAuthCallback(
    private val viewModel: DeletePinCodeViewModel
): BiometricPrompt.AuthenticationCallback() {

    // A null cipher tells the view model that biometric authentication did not succeed
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        viewModel.handle(null)
    }

    /**
     * An unrecognised attempt leaves the prompt open, so nothing is reported here.
     */
    override fun onAuthenticationFailed() {}

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Without a crypto object the cipher is null, which is handled like an error.
        val cipher = result.cryptoObject?.cipher
        viewModel.handle(cipher)
    }

}
