package garage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.Session
import app.common.AppPreferences
import app.navhost.NetworkClients
import app.repository.ApiRequests
import app.repository.BiometricTokenStore
import app.repository.PinSettings
import stubs.server.StandInServer

/** What App.onCreate builds for the network, signed in as the stand-in's client [uid]. */
fun signIn(standIn: StandInServer.Rule, uid: String = "c-1001") {
    val app = ApplicationProvider.getApplicationContext<Application>()
    AppPreferences.instance = AppPreferences(app)
    BiometricTokenStore.instance = BiometricTokenStore(app)
    PinSettings.instance = PinSettings()
    NetworkClients.instance = NetworkClients(app)
    val tokens = standIn.server.tokens.issue(standIn.server.clients.byUid(uid)!!)
    ApiRequests.setSession(Session(Session.Tokens(tokens.get("bearer").asString, tokens.get("refresh").asString)))
}

/** Runs the main looper (its clock keeping pace) until [condition] holds, for up to a minute (the stand-in answers on its own threads). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < end) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    check(condition())
}

/** [read] once [done] holds, waiting as [waitUntil] does (up to a minute). */
fun <T> awaitUntil(read: () -> T, done: (T) -> Boolean): T {
    waitUntil { done(read()) }
    return read()
}
