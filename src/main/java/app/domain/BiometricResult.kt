/*
 * Sealed set of outcomes for a biometric step; only Success carries the key and the cipher.
 */
package app.domain

import javax.crypto.Cipher
import javax.crypto.SecretKey

sealed interface BiometricResult {

    data class Success(val key: SecretKey, val cipher: Cipher) : BiometricResult

    data object Login : BiometricResult

    data object WrongCode : BiometricResult

    data object Reject : BiometricResult
}
