package app.navhost

import app.common.AppPreferences
import app.common.AuthTokenRefresher
import app.common.AuthorizationHeaders
import app.repository.ApiRequests
import app.repository.PinSettings
import app.source.B_2
import app.source.E_2

class TokenAuthenticator(
    private val refresher: AuthTokenRefresher,
    private val prefs: PinSettings,
) : pb.b_2 {
    /**
     * Returns null to stop retrying, or a copy of the failed request with a current bearer token.
     */
    override fun a(route: E_2?, response: B_2): pb.w_2? {
        // With a PIN enabled, no refresh happens here and the request is not retried.
        if (prefs.isPinEnabled()) return null
        // Read before the lock and compared after it, to detect a refresh done by another thread.
        val currentAccessToken = refresher.getAccessToken()
        synchronized(this) {
            val actualToken = refresher.getAccessToken()
            // Refresh when the request carried no token or nobody refreshed it meanwhile
            if (response.a.c.f("Authorization") == null ||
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
                        // A failed refresh is logged and yields null, so the request is not
                        // retried.
                        Gf.a_2.a.e(e)
                        null
                    }

                if (session == null) return null

                return response.a
                    .b()
                    .apply {
                        AuthorizationHeaders.addBearerHeader(this, session.getData().getPayload())
                    }.b()
            }

            // Another thread already refreshed, so retry with its token instead of refreshing
            // again.
            return response.a
                .b()
                .apply {
                    e("User-Agent", "android/2.4/exampleshop")
                    AuthorizationHeaders.addBearerHeader(this, actualToken.toString())
                }.b()
        }
    }
}
