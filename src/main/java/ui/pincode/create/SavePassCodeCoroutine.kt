/*
 * Runs the save step that onKeyClick launches once the repeated PIN is complete. The outcome
 * becomes a biometric prompt, a return, a mismatch reset or an error.
 */
package ui.pincode.create

import kotlinx.coroutines.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

import app.domain.PinCodeSetup
import app.common.errorMessage
import app.logging.Logger2 as Logger
import app.repository.BiometricTokenStore as AppCrypto
import app.ui3.PinCodeModel

internal suspend fun CreatePinCodeViewModel.savePassCode(code: String, repeatedCode: String) {
    try {
        delay(1000)
        val secretKey = PinCodeSetup().createPin(code, repeatedCode)
        // This is stored before any event is emitted, so onBiometricResult can encrypt this key
        // after the prompt.
        this.secretKey = secretKey
        val cipher = if (biometric.isAvailable()) {
            val crypto = AppCrypto.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
            crypto.createBiometricCipher()
        } else null
        // A cipher exists only when biometrics are available. Without one, no biometric key is
        // saved and the screen simply goes back.
        if (cipher != null) {
            stateFlow.update {
                it.copy(
                    loading = false,
                    event = CreatePinCodeUIState.CreatePinCodeEvent.ShowBiometricPrompt(cipher)
                )
            }
        } else {
            stateFlow.update {
                it.copy(
                    loading = false,
                    event = CreatePinCodeUIState.CreatePinCodeEvent.GoBack
                )
            }
        }
    } catch (e: CancellationException) {
        Logger.debug(e)
    } catch (e: IllegalArgumentException) {
        // Any IllegalArgumentException here is shown as a mismatch. Only the repeated code is
        // cleared and the phase stays on repeating, so the second PIN is typed again.
        stateFlow.update {
            it.copy(
                loading = false,
                repeatedCode = "",
                pinCodeModel = PinCodeModel("PIN-коды не совпадают")
            )
        }
    } catch (e: Exception) {
        Logger.error(e)
        stateFlow.update {
            it.copy(
                loading = false,
                error = errorMessage(e)
            )
        }
    }
}
