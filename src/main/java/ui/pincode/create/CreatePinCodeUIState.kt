/*
 * Holds the immutable PIN setup state: both typed codes, which entry phase is active, the keypad
 * model, a pending one-off event and an error message.
 */
package ui.pincode.create

import javax.crypto.Cipher

import app.ui3.PinCodeModel

internal data class CreatePinCodeUIState(
    val loading: Boolean = false,
    val pinCodeModel: PinCodeModel = PinCodeModel(),
    val code: String = "",
    val repeatedCode: String = "",
    val isRepeatingCode: Boolean = false,

    val event: CreatePinCodeEvent? = null,
    val error: String? = null,
) {
    sealed class CreatePinCodeEvent {
        data object GoBack : CreatePinCodeEvent()
        data class ShowBiometricPrompt(val cipher: Cipher): CreatePinCodeEvent()
    }
}
