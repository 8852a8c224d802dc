/*
 * An OkHttp interceptor that sets a fixed User-Agent on every request. It also adds a bearer
 * header from the current session's token, but only when a session exists and the URL does not
 * match AuthorizedApi.authRegex.
 */
package app.navhost

import app.common.addBearerHeader
import app.repository.ApiRequests
import okhttp3.Interceptor
import okhttp3.Response
import ru.zennetix.data.network.AuthorizedApi

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val req = original.newBuilder()
        req.header("User-Agent", "android/2.4/exampleshop")
        // URLs matching the regex go out without a token.
        original.url.toString().takeIf { !AuthorizedApi.authRegex.containsMatchIn(it) }
            ?.also {
                ApiRequests.session?.also {
                    req.addBearerHeader(it.data.token)
                }
            }
        return chain.proceed(req.build())
    }
}
