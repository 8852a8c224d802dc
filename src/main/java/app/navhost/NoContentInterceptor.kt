/*
 * An interceptor that passes responses through, except HTTP 204, which it turns into a
 * NoContentException naming the request URL.
 */
package app.navhost

import app.common.NoContentException
import okhttp3.Interceptor
import okhttp3.Response

class NoContentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 204) throw NoContentException("Response (${response.request.url}) has no content")
        return response
    }
}
