/*
 * Reports only successful biometric checks to the PIN view model, and only when they carry a
 * cipher. Errors and rejected attempts are ignored.
 */
package app.pincode

import androidx.biometric.BiometricPrompt
import pincode.EnterPinCodeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BiometricSuccessCallback(
    private val viewModel: EnterPinCodeViewModel,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = Unit

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val cipher = result.cryptoObject?.cipher
        // A success without a crypto object or cipher is dropped, so this path never sends null.
        if (cipher != null) {
            // viewModelScope cancels the launched call if the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.onCipherAuthenticated(cipher)
            }
        }
    }

    override fun onAuthenticationFailed() = Unit
}
