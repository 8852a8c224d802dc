package app.navhost

import app.common.AuthorizationHeaders
import app.repository.ApiRequests
import app.source.B_2
import ru.zennetix.data.network.AuthorizedApi

class AuthHeaderInterceptor : pb.r_2 {
    override fun a(chain: ub.g_2): B_2 {
        val original = chain.e
        val req = original.b()
        req.e("User-Agent", "android/2.4/exampleshop")
        // Requests matching authRegex get no bearer header; others get one only when a session
        // exists.
        original.a.i.takeIf { !AuthorizedApi.ApiConstants.authRegex.matches(it) }
            ?.also {
                ApiRequests.getSession()?.also {
                    AuthorizationHeaders.addBearerHeader(req, it.getData().getPayload())
                }
            }
        return chain.c(req.b())
    }
}
