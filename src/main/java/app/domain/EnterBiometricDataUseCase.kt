/*
 * Unlocks the saved session with a passed cipher, refreshes it and re-encrypts the result under
 * the same key. The cipher unwraps the stored biometric key. That key decrypts the saved token
 * into a Session, which is set on ApiRequests. The inherited fetchOrLogout then loads a fresh
 * session, which is encrypted back under "token" and made current.
 */
package app.domain

import android.util.Base64
import app.auth.Session
import app.repository.ApiRequests
import app.repository.BiometricTokenStore
import app.repository.PinSettings
import javax.crypto.Cipher
import app.domain.RefreshTokenUseCase as RetryingFetcher

class EnterBiometricDataUseCase : RetryingFetcher(){

    private val appCrypto = BiometricTokenStore.instance!!

    suspend fun enter(cipher: Cipher): BiometricEnterResult {

        // doFinal on the passed cipher turns the stored biometric key bytes into the key that
        // decrypts the token and later re-encrypts it.
        val key = cipher.doFinal(appCrypto.getBiometricKey())
        val token = try {
            // Only IllegalStateException leads to Login, after clearing the session and PIN
            // settings. The NullPointerException thrown for a null token is not caught here and
            // leaves the method.
            appCrypto.decryptToken(key) ?: throw NullPointerException("token is null")
        } catch (exc: IllegalStateException) {
            ApiRequests.setSession(null)
            PinSettings.instance!!.clear()
            return BiometricEnterResult.Login
        }
        // The decrypted session is made current before fetchOrLogout runs.
        ApiRequests.setSession(Session.parse(token))


        val loaded = fetchOrLogout()
        val plainText: String = loaded.toJson()

        val encryptedNew = appCrypto.cipher.encrypt(plainText.toByteArray(Charsets.UTF_8), key)
        val editor = appCrypto.getPreferencesHolder().getPreferences().edit()
        editor.putString("token", Base64.encodeToString(encryptedNew, Base64.DEFAULT))
        editor.apply()

        ApiRequests.setSession(loaded)

        return BiometricEnterResult.Success
    }

    sealed interface BiometricEnterResult {
        data object Success : BiometricEnterResult
        data object Login : BiometricEnterResult
    }

}
