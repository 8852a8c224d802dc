/*
 * Passes BiometricPrompt results to the PIN view model: success gives the prompt's cipher, and an
 * error gives null.
 */
package app.pincode

import androidx.biometric.BiometricPrompt
import pincode.EnterPinCodeViewModel

internal class BiometricAuthCallback(
    private val viewModel: EnterPinCodeViewModel
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Null tells the view model that no cipher came from this prompt.
        viewModel.onCipherAuthenticated(null)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModel.onCipherAuthenticated(
            result.cryptoObject?.cipher
        )
    }

    /**
     * A rejected attempt leaves the prompt open, so nothing is reported.
     */
    override fun onAuthenticationFailed() = Unit
}
