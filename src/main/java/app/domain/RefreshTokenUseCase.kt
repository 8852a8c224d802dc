/*
 * Refreshes the session token on the IO dispatcher and retries failed attempts with growing waits.
 * An unauthorized response is never retried. It clears the API session and the stored settings,
 * then is rethrown to the caller.
 */
package app.domain

import api.response.UnauthorizedException
import app.auth.Session
import app.common.AuthTokenRefresher
import app.logging.Logger2
import app.repository.ApiRequests
import app.repository.PinSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val REFRESH_TOKEN_MAX_RETRIES = 3

open class RefreshTokenUseCase {

    private val network = AuthTokenRefresher()
    /**
     * Reuses the shared PinSettings instance, creating and registering one if none exists yet.
     */
    private val session = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }

    /** Обновляет токен или выполняет разлогин
     * @throws Exception в случае, если не удалось обновить токен
     * */
    suspend fun fetchOrLogout(): Session {
        try {
            return fetchWithRetry()
        } catch (e: Exception) {
            // Only an unauthorized error logs out; any other error is rethrown with the session
            // kept.
            if (e is UnauthorizedException) {
                ApiRequests.setSession(null)
                session.clear()
            }
            throw e
        }
    }

    private suspend fun fetchWithRetry(): Session {
        // After the first failure this becomes 2 and the wait is 4 s, and after the second it
        // becomes 3 and the wait is 6 s; the third failure reaches REFRESH_TOKEN_MAX_RETRIES and
        // is thrown, so at most three attempts run.
        var retriesCount = 1
        do {
            try {
                return withContext(Dispatchers.IO) {
                    network.refreshToken()
                }
            } catch (e: UnauthorizedException) {
                throw e
            } catch (e: Exception) {
                Logger2.e(e)
                if (retriesCount >= REFRESH_TOKEN_MAX_RETRIES) throw e
            }
            // each further attempt waits 2 s longer than the previous one
            delay(timeMillis = ++retriesCount * 2_000L)
        } while (true)
    }
}
