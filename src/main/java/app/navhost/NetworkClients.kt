package app.navhost

import android.content.Context
import androidx.core.content.ContextCompat
import app.common.AuthTokenRefresher
import app.repository.PinSettings
import java.net.CookieManager
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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
            OkHttpClient.Builder().apply {
                    callTimeout(Duration.ofSeconds(30))
                    cookieJar(JavaNetCookieJar(cookieHandler))
                    addInterceptor(DefaultUserAgentInterceptor())
                }.build()
        authApi =
            Retrofit.Builder()
                .apply {
                    baseUrl(backendUrl("https://lktemp.exampleshop.example/app_android/"))
                    client(client)
                    // The old API's callbacks update views: they run on the main thread, as Retrofit does on a device.
                    callbackExecutor(ContextCompat.getMainExecutor(context))
                    addConverterFactory(GsonConverterFactory.create())
                }.build()
                .create(ApiService::class.java)

        // The site client adds NoContentInterceptor, so a 204 from the site API throws.
        val siteClient =
            OkHttpClient.Builder().apply {
                    callTimeout(Duration.ofSeconds(30))
                    addInterceptor(UserAgentInterceptor())
                    addInterceptor(NoContentInterceptor())
                }.build()
        siteApi =
            Retrofit.Builder()
                .apply {
                    client(siteClient)
                    baseUrl(backendUrl("https://exampleshop.example/"))
                    addConverterFactory(GsonConverterFactory.create())
                }.build()
                .create(ArticlesApi::class.java)

        // The authorized client adds bearer headers per request and hands failed responses to
        // TokenAuthenticator.
        val authorizedClient =
            OkHttpClient.Builder().apply {
                    callTimeout(Duration.ofSeconds(30))
                    addInterceptor(AuthHeaderInterceptor())
                    authenticator(TokenAuthenticator(
                        AuthTokenRefresher(),
                        PinSettings.instance ?: PinSettings().also { PinSettings.instance = it },
                    ))
                }.build()
        mpApi =
            Retrofit.Builder()
                .apply {
                    baseUrl(backendUrl("https://mpprod.exampleshop.example/"))
                    client(authorizedClient)
                    addConverterFactory(GsonConverterFactory.create())
                }.build()
                .create(AuthorizedApi::class.java)
    }

    companion object {
        /**
         * Not assigned in this class; App.onCreate sets it, and reading it before throws.
         */
        lateinit var instance: NetworkClients

        /** The setting that points every backend at another server (the stand-in in stubs/server). */
        const val BACKEND_URL_PROPERTY = "app.backend.url"

        /**
         * A URL the code names, with its scheme and host replaced by the setting's when it is set
         * (its path stays, so the three backends stay apart on one server).
         */
        @JvmStatic
        fun backendUrl(codeUrl: String): String {
            val base = System.getProperty(BACKEND_URL_PROPERTY)?.trimEnd('/') ?: return codeUrl
            return base + codeUrl.replaceFirst(Regex("^[a-z]+://[^/]+"), "")
        }
    }
}
