/*
 * Holds the immutable state of the PIN-deletion screen: loading, entered code, keypad model, error
 * text, a pending event and a biometric dialog flag.
 */
package app.deletepin

import app.ui3.PinCodeModel
import javax.crypto.Cipher

/**
 * The defaults give the starting state: not loading, empty code, confirmation disabled, and no
 * error, event or dialog.
 */
data class DeletePinCodeUIState(
    val loading: Boolean = false,
    val code: String = "",
    val pinCodeModel: PinCodeModel = PinCodeModel(
        title = "Введите PIN-код для удаления",
        canConfirm = false
    ),
    val error: String? = null,
    val event: DeletePinCodeEvent? = null,
    val showBiometricInvalidationDialog: Boolean = false
) {
    sealed class DeletePinCodeEvent {
        data object GoNext: DeletePinCodeEvent()
        data object Login: DeletePinCodeEvent()
        data class BiometricPrompt(val cipher: Cipher): DeletePinCodeEvent()
    }
}
