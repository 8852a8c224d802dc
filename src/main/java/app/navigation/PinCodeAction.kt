package app.navigation

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.common.navigateToLogin
import app.pincode.BiometricAuthCallback
import app.pincode.biometric.createBiometricPromptInfo
import pincode.EnterPinCodeUIState.Event
import pincode.EnterPinCodeViewModel
import ru.zennetix.ui.pincode.update.EnterPinCodeMode

/**
 * What the PIN confirmation screen (app.pincode.PinCodeScreen) does with its view model's events: goes on with the
 * mode confirmed, back to the login by phone (onFinish, else the activity's login), or shows the fingerprint prompt:
 * to bind the fingerprint to the key the PIN opened, or to open the session with it instead of the PIN.
 */
class PinCodeAction(
    private val navigateNext: (EnterPinCodeMode) -> Unit,
    private val activity: FragmentActivity,
    private val onFinish: (() -> Unit)?,
    private val viewModel: EnterPinCodeViewModel,
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        when (event) {
            is Event.GoNext -> navigateNext(event.mode)
            Event.Login -> onFinish?.invoke() ?: activity.navigateToLogin()
            is Event.CreateBiometricPrompt -> prompt(BiometricAuthCallback(viewModel), event.cipher)
            is Event.BiometricPrompt -> prompt(object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    result.cryptoObject?.cipher?.let(viewModel::onBiometricUnlocked)
                }
            }, event.cipher)
        }
    }

    private fun prompt(callback: BiometricPrompt.AuthenticationCallback, cipher: javax.crypto.Cipher) =
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
            .authenticate(createBiometricPromptInfo(), BiometricPrompt.CryptoObject(cipher))
}
