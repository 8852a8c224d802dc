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
