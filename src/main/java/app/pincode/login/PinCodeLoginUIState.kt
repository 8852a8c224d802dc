/*
 * Holds the immutable state of the PIN login screen, along with the one-shot events the route
 * reacts to.
 */
package app.pincode.login

import app.ui3.PinCodeModel
import javax.crypto.Cipher

/**
 * With the defaults, the greeting is empty, the default avatar is shown, no dialog is open and no
 * event is pending.
 */
data class PinCodeLoginUIState(
    val loading: Boolean = false,
    val greetings: String = "",
    val avatar: String? = null,
    val code: String = "",
    val pinCodeModel: PinCodeModel = PinCodeModel(title = "введите код", rightButtonScanMode = true),
    val showBiometricInvalidationDialog: Boolean = false,
    /** The «Забыли PIN-код» question: sign in by phone instead. */
    val forgotPinDialog: Boolean = false,
    val error: String? = null,
    val event: PinCodeLoginEvent? = null
) {
    /**
     * A null event means that no action is pending.
     */
    sealed interface PinCodeLoginEvent {
        data object GoNext : PinCodeLoginEvent
        data object Login : PinCodeLoginEvent
        /**
         * The cipher is handed unchanged to the biometric prompt.
         */
        data class BiometricPrompt(val cipher: Cipher) : PinCodeLoginEvent
    }
}

/**
 * Lets either spelling name the same state type.
 */
typealias PinCodeLoginUiState = PinCodeLoginUIState
