/*
 * Puts VehicleListViewModel's car load in front of a refused bearer and watches the result: its
 * authStateFlow, the session in ApiRequests and AppPreferences, and the activity that
 * AuthStateObserver starts. Each test starts with c-1001 signed in and then swaps in a session
 * from expiredSession, whose bearer is refused on first use. The three tests differ in whether a
 * PIN exists and whether the refresh token still works.
 */
package app.navhost

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.auth.Session
import app.common.AppPreferences
import app.domain.PinCodeSetup
import app.pincode.login.until
import app.repository.ApiRequests
import app.vehicle.list.VehicleListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zennetix.ui.main.AppActivity
import stubs.server.SignedInApp
import stubs.server.StandInServer

/**
 * A refused token (401): refreshed (TokenAuthenticator) without a PIN; with a PIN, or once the refresh fails three
 * times, the session is dropped and the screen's AuthStateObserver restarts the app into the PIN lock or the login.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedLoginTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        // c-1001 is the client that expiredSession issues tokens for.
        SignedInApp.start(standIn.server, uid = "c-1001")
    }

    /** A session whose bearer has expired; its refresh token is good once, unless [spent]. */
    private fun expiredSession(spent: Boolean = false): Session {
        // lifetime = -60 makes the bearer already expired when it is issued.
        val tokens = standIn.server.tokens.issue(standIn.server.clients.byUid("c-1001")!!, lifetime = -60)
        // Spending the refresh token on the server makes every later refresh with it fail.
        if (spent) standIn.server.tokens.spend(tokens.get("refresh").asString)
        return Session(Session.Tokens(tokens.get("bearer").asString, tokens.get("refresh").asString))
    }


    @Test
    fun anExpiredTokenIsRefreshedWithoutAPin() {
        val expired = expiredSession()
        ApiRequests.setSession(expired)
        val viewModel = VehicleListViewModel(SavedStateHandle())
        // Items arrive only after the refused call was refreshed and retried.
        compose.until { viewModel.state.value.items != null }
        // authStateFlow stays true, so the refresh did not sign the client out.
        assertTrue(viewModel.authStateFlow.value)
        assertNotEquals(expired.data.token, ApiRequests.session!!.data.token)
        // The new session is also saved to preferences, as the same JSON that the in-memory
        // session produces.
        assertEquals(ApiRequests.session!!.toJson(), AppPreferences.instance.authData)
    }

    @Test
    fun aRefusedTokenWithAPinSignsOutAtOnceAndTheAppRestarts() {
        // The same PIN twice, as entry and confirmation, sets it up; with a PIN present, a refused
        // token ends the session instead of being refreshed.
        PinCodeSetup().createPin("1234", "1234")
        ApiRequests.setSession(expiredSession())
        val viewModel = VehicleListViewModel(SavedStateHandle())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // AuthStateObserver is hosted in a real activity so that its restart shows up as a started
        // activity.
        activity.setContent { AuthStateObserver(viewModel) }
        compose.until { !viewModel.authStateFlow.value }
        assertFalse(viewModel.authStateFlow.value)
        assertNull(ApiRequests.session)
        // The restart comes after the sign-out, so the test waits for a started activity to be
        // recorded.
        compose.until { shadowOf(activity).peekNextStartedActivity() != null }
        // The launcher's entry: the enabled icon's alias of AppActivity.
        val started = shadowOf(activity).nextStartedActivity.component!!
        // The started component may be an activity-alias; targetActivity names the class behind an
        // alias and is null for a plain activity, hence the fallback to the component's own class
        // name.
        assertEquals(AppActivity::class.java.name, activity.packageManager.getActivityInfo(started, 0).targetActivity ?: started.className)
    }

    @Test
    fun aFailedRefreshSignsOutOnTheThirdRefusal() {
        ApiRequests.setSession(expiredSession(spent = true))
        val viewModel = VehicleListViewModel(SavedStateHandle())
        // The first two refusals, each with a failed refresh, still leave the client signed in;
        // loadCars starts the next attempt.
        repeat(2) {
            compose.until { !viewModel.state.value.loading }
            assertTrue(viewModel.authStateFlow.value)
            viewModel.loadCars()
        }
        // The third load's refusal is the one that ends the session.
        compose.until { !viewModel.authStateFlow.value }
        assertFalse(viewModel.authStateFlow.value)
        assertNull(ApiRequests.session)
    }
}
