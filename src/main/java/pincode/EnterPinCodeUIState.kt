/*
 * Holds one immutable snapshot of the PIN screen: the title, the loading flag, the typed code and
 * the keypad model. It also holds at most one pending one-shot event and at most one dialog, and
 * each is cleared by setting it back to null.
 */
package pincode

import app.ui3.PinCodeModel
import javax.crypto.Cipher
import ru.zennetix.ui.pincode.update.EnterPinCodeMode

data class EnterPinCodeUIState(
val title: String,
val loading: Boolean,
val code: String,
val pinCodeModel: PinCodeModel,
val event: Event?,
val dialog: Dialog?
) {
    sealed interface Event {
        data class GoNext(
            val mode: EnterPinCodeMode
        ) : Event

        data object Login : Event
        data class CreateBiometricPrompt(
            val cipher: Cipher,
        ) : Event

        data class BiometricPrompt(
            val cipher: Cipher
        ) : Event
    }

    sealed interface Dialog {
        data object BiometricInvalidation : Dialog
        data object Error : Dialog
        data object NewLogin : Dialog
    }
}
