package app.navhost

import app.source.B_2

class UserAgentInterceptor : pb.r_2 {
    override fun a(chain: ub.g_2): B_2 {
        val user_agent = "android/2.4/exampleshop"
        // Rebuilds the request with the fixed User-Agent before it continues down the chain.
        val request = chain.e.b().apply { e("User-Agent", user_agent) }.b()

        return chain.c(request)
    }
}
