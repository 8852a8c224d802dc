/*
 * Derives a 256-bit key from a PIN and salt with PBKDF2-HMAC-SHA256 over 10000 iterations,
 * creating the factory lazily on first use.
 */
package app.repository

import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object CryptoUtils {

    val keyFactory: Lazy<SecretKeyFactory> = lazy {
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
    }

    fun deriveKey(pin: CharArray, salt: ByteArray): SecretKey =
        keyFactory.value.generateSecret(
            PBEKeySpec(pin, salt, 10000, 256)
        )
}
