/*
 * Turns a login screen event into an action: finishing login, moving to the auth flow, or showing
 * the system biometric prompt bound to the event's cipher. A successful match that returns a
 * cipher shows loading and starts loginWithBiometrics in the view model scope. refresh() runs
 * after each non-null event.
 */
package app.pincode.login

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.pincode.biometric.createBiometricPromptInfo
import app.pincode.login.PinCodeLoginUIState.PinCodeLoginEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

internal fun PinCodeLoginViewModel.handleEvent(event: PinCodeLoginEvent?, activity: FragmentActivity, goToAuth: () -> Unit, finishAuth: () -> Unit) {
    if (event == null) {
        return
    }

    when (event) {
        PinCodeLoginEvent.Login -> {
            finishAuth()
        }
        PinCodeLoginEvent.GoNext -> {
            goToAuth()
        }
        is PinCodeLoginEvent.BiometricPrompt -> {
            // The prompt's callbacks run on this thread, which is shut down on error or success;
            // after a failed match the prompt stays open, so the thread is kept for another try.
            val executor = Executors.newSingleThreadExecutor()

            val biometricPrompt = BiometricPrompt(
                activity,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        executor.shutdown()
                    }

                    override fun onAuthenticationFailed() {
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        executor.shutdown()
                        // A result without a cipher starts no login, and loading stays off.
                        result.cryptoObject?.cipher?.let { cipher ->
                            uiStateFlow.update { it.copy(loading = true) }
                            viewModelScope.launch {
                                loginWithBiometrics(cipher)
                            }
                        }
                    }
                })
            biometricPrompt.authenticate(createBiometricPromptInfo(), BiometricPrompt.CryptoObject(event.cipher))
        }
    }
    refresh()
}
