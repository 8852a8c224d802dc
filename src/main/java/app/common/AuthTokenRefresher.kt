/*
 * Exchanges the current session's refresh token for a new token pair with a blocking POST, and
 * sends the current access token as a bearer header. Both tokens are read from ApiRequests.session
 * when the call is made. A 401 becomes UnauthorizedException and an error field becomes
 * IllegalStateException. Otherwise a fresh Session is returned, and this method does not store it.
 */
package app.common

import api.response.UnauthorizedException
import app.auth.RefreshResult
import app.auth.Session
import app.repository.ApiRequests
import com.google.gson.Gson
import app.navhost.NetworkClients
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

internal class AuthTokenRefresher {
    private val lazyClient = lazy { OkHttpClient() }
    private val gson = Gson()

    fun refreshToken(): Session {
        val requestBody = "{\"refresh\":\"${ApiRequests.session?.data?.refresh}\"}"
            .toRequestBody("application/json".toMediaType())

        // execute() runs synchronously, so callers must be off the Android main thread.
        val response = lazyClient.value.newCall(
            Request.Builder()
                .url(NetworkClients.backendUrl("https://api.example/api/v2/auth/refresh"))
                .header("Authorization", "Bearer ${ApiRequests.session?.data?.token}")
                .post(requestBody)
                .build()
        ).execute()

        // The body is never read on this path, so closing the response here releases the
        // connection before throwing.
        if (response.code == 401) {
            response.close()
            throw UnauthorizedException(null)
        }

        val bodyString = response.body?.string()
        val resultResponse = gson.fromJson<RefreshResult>(
            bodyString,
            RefreshResult::class.java
        )

        return when {
            resultResponse.error != null -> {
                throw IllegalStateException(resultResponse.error?.message)
            }
            else -> {
                // A response with neither error nor data fails here through checkNotNull with
                // IllegalStateException.
                val result = checkNotNull(resultResponse.data).also {
                    Timber.d("Refresh token: new token received")
                }

                Session(Session.Tokens(result.bearer, result.refresh))
            }
        }
    }

    fun getAccessToken(): String? {
        return ApiRequests.session?.data?.token
    }
}
