/*
 * Wraps the authentication endpoints of the shared API client and keeps a 60-second countdown that
 * limits how often an SMS code can be requested. Each request method calls the API and passes the
 * result through requireResponse. login also stores the send time in preferences and restarts the
 * countdown. init starts the same countdown, so a window still running from the stored time
 * survives a new repository instance. Remaining seconds are published through timerState from a
 * coroutine on the main dispatcher.
 */
package app.repository

import android.net.Network
import android.provider.Settings
import app.auth.AuthResponse
import app.auth.BaseCodeAuthResult
import app.auth.CodeData
import app.auth.MtsIdAuthResult
import app.auth.LoginData
import app.auth.PhoneData
import app.common.AppPreferences
import app.navhost.NetworkClients
import app.notification.Logger
import api.response.AppBaseResponse
import api.response.requireResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import android.app.Application
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class AuthRepository(
    internal val app: Application,
    private val preferences: AppPreferences
): CoroutineScope {
    companion object {
        var instance: AuthRepository? = null

        /**
         * Runs the GET synchronously on the calling thread and only logs the body. When a Network
         * is given, sockets come from that network's socket factory, so the request goes out over
         * it instead of the default route.
         */
        fun sendDeviceCheck(url: String, network: Network?) {
            val httpClient = OkHttpClient.Builder().let { httpClient ->
                network?.run {
                    httpClient.socketFactory(socketFactory)
                }
                httpClient
                    .callTimeout(Duration.ofSeconds(30))
                    .build()
            }
            httpClient.newCall(Request.Builder().url(url).build()).execute().body
                ?.string()
                .let { Logger.d("Check device response: $it") }
        }
    }

    private val apiService by lazy {
        NetworkClients.instance.mpApi
    }

    /**
     * Coroutines launched here, including the countdown, run on the main dispatcher, so timerFlow
     * is only written from the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + CoroutineErrorLogger(
        CoroutineExceptionHandler
    )

    /**
     * Seconds left before another code may be requested. Nothing resets it, so it keeps its last
     * emitted value while no countdown runs.
     */
    private val timerFlow = MutableStateFlow(0)

    val timerState = timerFlow.asStateFlow()

    private var refreshJob: Job? = null

    init {
        scheduleTime()
    }

    /**
     * Example: a code sent 15,400 ms ago gives 60 - 15 = 45, and the loop emits 44, 43 … 0, one
     * second apart. After more than 60 s, max clamps the value to 0 and no job starts. Cancelling
     * first stops two loops from writing the flow at once.
     */
    private fun scheduleTime() {
        refreshJob?.cancel()
        val diff = System.currentTimeMillis() - preferences.lastSendSmsCodeTime
        val seconds = (60L - diff / 1000).toInt()
        var timeSeconds = max(seconds, 0)

        if (timeSeconds > 0) {
            refreshJob = launch {
                while (--timeSeconds >= 0) {
                    timerFlow.value = timeSeconds
                    delay(1000)
                }
            }
        }
    }

    suspend fun login(phone: String): AppBaseResponse<AuthResponse> {
        return NetworkClients.instance.mpApi
            .login(
                PhoneData(
                    phone,
                    Settings.Secure.getString(
                        app.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
            )
            .requireResponse()
            .also {
                // Runs only if requireResponse returns, so a failed request leaves the previous
                // send time and countdown unchanged.
                preferences.lastSendSmsCodeTime = System.currentTimeMillis()
                scheduleTime()
            }
    }

    suspend fun refreshToken(deviceId: String, code: Int): AppBaseResponse<MtsIdAuthResult> {
        return NetworkClients.instance.mpApi
            .confirmAuthCode(
                deviceId,
                CodeData(code)
            )
            .requireResponse()
    }

    suspend fun register(phone: String, email: String): AppBaseResponse<BaseCodeAuthResult> {
        return NetworkClients.instance.mpApi
            .requestAuthCode(LoginData(phone, email))
            .requireResponse()
    }

    suspend fun fetchProfile(deviceId: String): AppBaseResponse<MtsIdAuthResult> {
        return apiService
            .waitAuthCode(deviceId)
            .requireResponse()
    }
}
