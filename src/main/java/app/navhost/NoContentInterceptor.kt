package app.navhost

import app.common.NoContentException
import app.source.B_2

class NoContentInterceptor : pb.r_2 {
    override fun a(chain: ub.g_2): B_2 {
        val request = chain.e
        val response = chain.c(request)
        // A 204 status throws NoContentException instead of returning the empty response.
        if (response.d == 204) throw NoContentException("Response (${response.a.a}) has no content")
        return response
    }
}
