/*
 * Sends the current Firebase messaging token to the session repository only when it differs from
 * the last stored one. The token is remembered only after the call succeeds.
 */
package app.domain

import app.common.AppPreferences
import ui.main.FcmToken
import app.logging.Logger2
import app.repository.SessionRepository

class SendFirebaseTokenUseCase {
    private val preferences = AppPreferences.getInstance()
    private val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")

    suspend fun send() {
        val firebaseToken = FcmToken.fetchFcmToken() ?: return
        if (firebaseToken == preferences.firebaseToken) return
        // Failures are logged and the stored token stays unchanged, so the next send tries again.
        try {
            profileRepository.logFailure(firebaseToken)
            preferences.firebaseToken = firebaseToken
        } catch (e: Exception) {
            Logger2.e(e)
        }
    }
}
