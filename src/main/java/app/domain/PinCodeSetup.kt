/*
 * Turns a confirmed four-digit PIN into a salted key, encrypts the current session JSON with it,
 * and stores the ciphertext and salt. This also removes any stored biometric key data. Afterwards
 * the plain auth data is cleared, PinSettings is synchronised, and the caller receives the derived
 * key.
 */
package app.domain

import android.text.TextUtils
import android.util.Base64
import androidx.core.content.edit
import app.common.AppPreferences
import app.repository.ApiRequests
import app.repository.BiometricTokenStore as AppCrypto
import app.repository.CryptoUtils
import app.repository.PinSettings
import java.security.SecureRandom
import javax.crypto.SecretKey

class PinCodeSetup {
    private val crypto = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")

    fun createPin(code: String, repeatedCode: String): SecretKey {
        // A mismatch throws IllegalArgumentException with the user-facing message. A PIN of the
        // wrong length or with non-digits then fails check with IllegalStateException.
        require(code == repeatedCode) { "Неверный PIN-код" }

        check(
            code.length == 4 && TextUtils.isDigitsOnly(code)
        )

        // An active session is required; without one this throws before anything is written.
        val session = checkNotNull(ApiRequests.session?.toJson())
        val random = SecureRandom()
        val salt = ByteArray(32).apply { random.nextBytes(this) }
        val key = CryptoUtils.deriveKey(code.toCharArray(), salt)
        // The PIN-derived key bytes are bound to the ciphertext as associated data
        val enc = crypto.cipher.encrypt(session.toByteArray(Charsets.UTF_8), key.encoded)
        crypto.getPreferencesHolder().getPreferences().edit {
            putString("token", Base64.encodeToString(enc, Base64.DEFAULT))
            putString("salt", Base64.encodeToString(salt, Base64.DEFAULT))
            // Each new PIN resets the stored count to zero.
            putInt("count", 0)
            putBoolean("pin_is_enabled", true)
            remove("biometric_key")
            remove("key_iv")
        }
        AppPreferences.getInstance().clearAuth()
        var pinSettings = PinSettings.instance
        if (pinSettings == null) {
            pinSettings = PinSettings()
            PinSettings.instance = pinSettings
        }
        pinSettings.syncState()
        return key
    }
}
