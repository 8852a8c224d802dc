/*
 * An interceptor that sets the fixed User-Agent header, replacing any existing one, before passing
 * the request on.
 */
package app.navhost

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val user_agent = "android/2.4/exampleshop"
        val request = chain.request().newBuilder().apply { header("User-Agent", user_agent) }.build()

        return chain.proceed(request)
    }
}
