/*
 * Runs the login use cases against the StandInServer, starting with no saved session, and checks
 * what they leave in ApiRequests and AppPreferences. One test goes from phone to code and then
 * calls the older API with the saved token. One test sends a wrong code. One test starts from an
 * expired bearer and checks that an authorized call refreshes it and then goes through.
 */
package app.domain

import app.auth.Session
import app.common.AppPreferences
import app.model.SendTokenBody
import app.navhost.NetworkClients
import app.repository.ApiRequests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** Login by phone and SMS code through the use cases the login screens call, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    /**
     * The phone is written as a user types it; the saved session holds it as digits only, as the
     * first test's assertion shows.
     */
    private val phone = "+7 900 123-45-67"

    /** What App.onCreate builds for the login, with no saved session. */
    @Before
    fun startApp() {
        // uid = null starts the app with no client signed in.
        SignedInApp.start(standIn.server, uid = null)
    }

    @Test
    fun phoneAndCodeSignInAndTheOldApiKnowsTheClient() = runBlocking {
        assertEquals(SmsStatus.PhoneSms(phone), AuthUseCase().authorize(phone))
        // 1234 is the code accepted here; the next test sends 1111 to be refused.
        assertEquals(AuthResult.Success, SmsAuthUseCase().verifySmsCode(phone, 1234))

        // Parsing the session back from preferences proves that verifySmsCode persisted it, and
        // not only kept it in memory.
        val saved = Session.parse(AppPreferences.instance.authData!!)!!
        assertEquals("79001234567", saved.payload.sub.client.phone)
        // requireToken takes the bearer from the session that the code check has just set.
        val card = NetworkClients.instance.authApi.getClientCard(ApiRequests.requireToken())
        assertEquals("Иван", card.nameNew?.firstName)
        assertEquals(2, NetworkClients.instance.authApi.getClientStatus(ApiRequests.requireToken()).status)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() = runBlocking {
        AuthUseCase().authorize(phone)
        assertEquals(AuthResult.WrongCode("Неверный код SMS"), SmsAuthUseCase().verifySmsCode(phone, 1111))
        // A refused code leaves no session behind.
        assertNull(ApiRequests.session)
    }

    @Test
    fun anExpiredBearerIsRefreshedAndTheCallRetried() = runBlocking {
        // lifetime = -60 issues a bearer that expired a minute ago, so the first call with it is
        // refused.
        val expired = standIn.server.tokens.issue(standIn.server.clients.byUid("c-1001")!!, lifetime = -60)
        ApiRequests.setSession(Session(Session.Tokens(expired.get("bearer").asString, expired.get("refresh").asString)))

        // saveDevice serves as any authorized call; the push token reaches the client's devices
        // only if the call is retried after the refresh.
        NetworkClients.instance.mpApi.saveDevice(SendTokenBody("push-1"))

        val renewed = ApiRequests.session!!.data
        assertNotEquals(expired.get("bearer").asString, renewed.token)
        // The renewed session is written to preferences as well as being held in ApiRequests.
        assertEquals(renewed, Session.parse(AppPreferences.instance.authData!!)!!.data)
        assertEquals("push-1", standIn.server.clients.byUid("c-1001")!!.getAsJsonArray("devices")[0].asString)
    }
}
