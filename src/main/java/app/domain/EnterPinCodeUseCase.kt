/*
 * Unlocks the saved session with a PIN code, refreshes it and re-encrypts the refreshed session
 * under a key derived again from that code. The outcome is WrongCode, Login or Success.
 */
package app.domain

import android.util.Base64
import app.auth.Session
import app.repository.ApiRequests
import app.repository.BiometricTokenStore
import app.repository.PinSettings
import app.domain.RefreshTokenUseCase as RetryingFetcher

class EnterPinCodeUseCase : RetryingFetcher() {

    private val appCrypto = BiometricTokenStore.instance!!

    suspend fun enter(code: String) : PinCodeResult{

        try {
            // A null from unlockWithPin means a wrong code, and the current session is left
            // untouched.
            val decryptedToken = appCrypto.unlockWithPin(code) ?: return PinCodeResult.WrongCode

            val session = Session.parse(decryptedToken)

            ApiRequests.setSession(session)

        } catch (expected: IllegalStateException){
            // An IllegalStateException from unlocking or parsing clears the session and PIN
            // settings, so the user must log in fully.
            ApiRequests.setSession(null)
            PinSettings.instance!!.clear()
            return PinCodeResult.Login
        }

        val loaded = fetchOrLogout()
        val json = loaded.toJson()

        // If derivation yields null, the refreshed session is not written back, but it is still
        // made current below.
        val derived = appCrypto.deriveKeyAndDecrypt(code)?.second

        if (derived != null) {

            val encrypted = appCrypto.cipher.encrypt(
                json.toByteArray(Charsets.UTF_8),
                derived.encoded
            )

            val editor = appCrypto.getPreferencesHolder().getPreferences().edit()
            editor.putString("token", Base64.encodeToString(encrypted, Base64.DEFAULT))
            editor.apply()
        }

        // syncState runs on both success paths, whether or not the token was rewritten.
        PinSettings.instance!!.syncState()
        ApiRequests.setSession(loaded)

        return PinCodeResult.Success

    }

    sealed interface PinCodeResult {
        data object Success : PinCodeResult
        data object Login : PinCodeResult
        data object WrongCode : PinCodeResult
    }

}
