package app.biometric

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher

/** What the PIN lock does when the fingerprint prompt is cancelled (its button, or the user backing out). */
interface BiometricCancelHandler {
    fun onCancel()
}

/**
 * The fingerprint prompt over [cipher] (androidx.biometric), titled [title], its one button [okButtonCaption]:
 * the cipher the finger unlocked goes to [success]; the button or backing out to [cancelHandler]; any other error's
 * text to [fail]. A finger not recognised lets the prompt ask again.
 */
fun biometricPrompt(
    activity: FragmentActivity, cipher: Cipher, title: String, okButtonCaption: Int,
    cancelHandler: BiometricCancelHandler, success: (Cipher) -> Unit, fail: (String) -> Unit,
) {
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            result.cryptoObject?.cipher?.let(success)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = when (errorCode) {
            BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> cancelHandler.onCancel()
            else -> fail(errString.toString())
        }
    }
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setNegativeButtonText(activity.getString(okButtonCaption))
        .setAllowedAuthenticators(BIOMETRIC_STRONG)
        .build()
    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(info, BiometricPrompt.CryptoObject(cipher))
}
