/*
 * An OkHttp authenticator that, on an authentication challenge, refreshes the access token and
 * retries the request with the new bearer header. Nothing is retried when PIN is enabled or the
 * refresh fails. The token is read once before and once inside a lock on the authenticator. That
 * way, concurrent challenges refresh only once, and a later caller that sees a changed token
 * reuses it.
 */
package app.navhost

import app.common.AppPreferences
import app.common.AuthTokenRefresher
import app.common.addBearerHeader
import app.repository.ApiRequests
import app.repository.PinSettings
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

internal class TokenAuthenticator(
    private val refresher: AuthTokenRefresher,
    private val prefs: PinSettings,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (prefs.isPinEnabled) return null
        val currentAccessToken = refresher.getAccessToken()
        synchronized(this) {
            val actualToken = refresher.getAccessToken()
            // Refresh when the request carried no token or nobody refreshed it meanwhile
            if (response.request.header("Authorization") == null ||
                actualToken == currentAccessToken
            ) {
                val session =
                    try {
                        refresher
                            .refreshToken()
                            .also {
                                ApiRequests.setSession(it)
                                AppPreferences.instance.setAuthData(it.toJson())
                            }
                    } catch (e: Exception) {
                        // A failed refresh is logged and yields null, so OkHttp does not retry and
                        // the failed response reaches the caller.
                        Timber.e(e)
                        null
                    }

                if (session == null) return null

                return response.request
                    .newBuilder()
                    .apply {
                        addBearerHeader(session.data.token)
                    }.build()
            }

            // Another thread has already refreshed the token, so the request is retried with the
            // newer token and the fixed User-Agent.
            return response.request
                .newBuilder()
                .apply {
                    header("User-Agent", "android/2.4/exampleshop")
                    addBearerHeader(actualToken.toString())
                }.build()
        }
    }
}
