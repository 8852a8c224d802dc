package app.navhost

import android.content.Context
import app.common.AuthTokenRefresher
import app.repository.PinSettings
import java.net.CookieManager
import java.time.Duration
import ru.zennetix.data.network.ApiService
import ru.zennetix.data.network.ArticlesApi
import ru.zennetix.data.network.AuthorizedApi

class NetworkClients(private val context: Context) {
    val authApi: ApiService
    val siteApi: ArticlesApi
    val mpApi: AuthorizedApi

    init {
        // Only the auth client's builder receives this cookie handler; the other two clients get
        // none.
        val cookieHandler = CookieManager()
        lazy { this.context.applicationContext }
        lazy { CookieManager() }

        val client =
            pb.u_2(
                pb.u_2.a_2().apply {
                    b(Duration.ofSeconds(30))
                    j = f7.d_2(cookieHandler)
                    a(DefaultUserAgentInterceptor())
                },
            )
        authApi =
            mc.v_2.b_2()
                .apply {
                    b("https://lktemp.exampleshop.example/app_android/")
                    b = client
                    a(nc.a_2.c())
                }.c()
                .b(ApiService::class.java)

        // The site client adds NoContentInterceptor, so a 204 from the site API throws.
        val siteClient =
            pb.u_2(
                pb.u_2.a_2().apply {
                    b(Duration.ofSeconds(30))
                    a(UserAgentInterceptor())
                    a(NoContentInterceptor())
                },
            )
        siteApi =
            mc.v_2.b_2()
                .apply {
                    b = siteClient
                    b("https://exampleshop.example/")
                    a(nc.a_2.c())
                }.c()
                .b(ArticlesApi::class.java)

        // The authorized client adds bearer headers per request and hands failed responses to
        // TokenAuthenticator.
        val authorizedClient =
            pb.u_2(
                pb.u_2.a_2().apply {
                    b(Duration.ofSeconds(30))
                    a(AuthHeaderInterceptor())
                    g = TokenAuthenticator(
                        AuthTokenRefresher(),
                        PinSettings.instance ?: PinSettings().also { PinSettings.instance = it },
                    )
                },
            )
        mpApi =
            mc.v_2.b_2()
                .apply {
                    b("https://mpprod.exampleshop.example/")
                    b = authorizedClient
                    a(nc.a_2.c())
                }.c()
                .b(AuthorizedApi::class.java)
    }

    companion object {
        /**
         * Not assigned in this class; it stays null until set elsewhere.
         */
        @JvmField
        var instance: NetworkClients? = null
    }
}
