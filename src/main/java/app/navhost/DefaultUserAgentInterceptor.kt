package app.navhost

import app.source.B_2

class DefaultUserAgentInterceptor : pb.r_2 {
    override fun a(chain: ub.g_2): B_2 {
            val user_agent = "android/2.4/exampleshop"
            // Rebuilds the request with the fixed User-Agent before it continues down the chain.
            val request: pb.w_2 = chain.e.b().apply { e("User-Agent", user_agent) }.b()
            return chain.c(request)
    }
}
