package crypto.keyset

import android.content.Context
import com.google.crypto.tink.subtle.AesGcmJce

/**
 * Encrypts the saved session with a key derived from the PIN (or kept for biometrics): AES-GCM,
 * so a wrong key fails with GeneralSecurityException.
 */
class TokenCipher(context: Context) {
    fun encrypt(plain: ByteArray, key: ByteArray): ByteArray = AesGcmJce(key).encrypt(plain, null)

    fun decrypt(encrypted: ByteArray, key: ByteArray): ByteArray = AesGcmJce(key).decrypt(encrypted, null)
}
