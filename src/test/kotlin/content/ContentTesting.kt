package content

import app.common.AppHolder
import app.common.AppPreferences
import app.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.ClassRule
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** Signed in as the stand-in's client c-1001 with the client's card loaded (as App and the main screen do), view models' main dispatcher run in place. */
@OptIn(ExperimentalCoroutinesApi::class)
class SignedIn(private val standIn: StandInServer.Rule) : ExternalResource() {
    override fun before() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val app = SignedInApp.start(standIn.server)
        AppHolder.instance = AppHolder(app)
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance).also { runBlocking { it.fetchAuthToken(true) } }
    }

    override fun after() = Dispatchers.resetMain()
}

fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    check(condition())
}

/** A test of the content jobs against its own stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
abstract class ContentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val signedIn = SignedIn(standIn)

    val content: stubs.server.ContentArea get() = standIn.server.areas.filterIsInstance<stubs.server.ContentArea>().single()
}
