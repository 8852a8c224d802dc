package app.deletepin

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.pincode.biometric.createBiometricPromptInfo

/**
 * What the delete-PIN screen does with its view model's events: on once the PIN is deleted, to the login by phone
 * when the store failed, or the fingerprint prompt, whose cipher confirms the deletion instead of the PIN.
 */
internal class DeletePinScreenAction(
    private val navigateNext: () -> Unit,
    private val activity: FragmentActivity,
    private val onLoginClick: () -> Unit,
    private val viewModel: DeletePinCodeViewModel,
) : (DeletePinCodeUIState.DeletePinCodeEvent) -> Unit {
    override fun invoke(event: DeletePinCodeUIState.DeletePinCodeEvent) {
        when (event) {
            DeletePinCodeUIState.DeletePinCodeEvent.GoNext -> navigateNext()
            DeletePinCodeUIState.DeletePinCodeEvent.Login -> onLoginClick()
            is DeletePinCodeUIState.DeletePinCodeEvent.BiometricPrompt ->
                BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(viewModel))
                    .authenticate(createBiometricPromptInfo(), BiometricPrompt.CryptoObject(event.cipher))
        }
    }
}
