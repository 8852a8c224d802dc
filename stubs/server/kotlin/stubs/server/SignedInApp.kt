package stubs.server

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.Session
import app.common.AppPreferences
import app.navhost.NetworkClients
import app.repository.ApiRequests
import app.repository.AuthRepository
import app.repository.BiometricTokenStore
import app.repository.PinSettings

/**
 * For tests: builds the app's network and session singletons in App.onCreate's order (preferences, PIN store,
 * NetworkClients, which reads the setting app.backend.url) and, with a client's uid, signs in as that client
 * with tokens the stand-in issued. Use it in @Before, with StandInServer.Rule as the test's @ClassRule or @Rule.
 */
object SignedInApp {
    fun start(server: StandInServer, uid: String? = "c-1001"): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppPreferences.instance = AppPreferences(app)
        BiometricTokenStore.instance = BiometricTokenStore(app)
        PinSettings.instance = PinSettings()
        ApiRequests.reset()
        ApiRequests.setSession(uid?.let {
            val tokens = server.tokens.issue(server.clients.byUid(it)!!)
            Session(Session.Tokens(tokens.get("bearer").asString, tokens.get("refresh").asString))
        })
        NetworkClients.instance = NetworkClients(app)
        AuthRepository.instance = AuthRepository(app, AppPreferences.instance)
        return app
    }
}
