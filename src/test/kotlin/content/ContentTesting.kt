package content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.common.AppHolder
import app.common.AppPreferences
import app.repository.SessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** Signed in as the stand-in's client c-1001 with the client's card loaded (as App and the main screen do). */
class SignedIn(private val standIn: StandInServer.Rule) : ExternalResource() {
    override fun before() {
        val app = SignedInApp.start(standIn.server)
        AppHolder.instance = AppHolder(app)
        SessionRepository.instance = SessionRepository(app, AppPreferences.instance).also { runBlocking { it.fetchAuthToken(true) } }
    }
}

/** Shows a screen in a plain activity, as the app's fragments host their compose content. */
fun showScreen(content: @Composable () -> Unit) {
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
}

fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < end) {
        // The main looper's clock moves on too, so view models' delays (the payment status poll) pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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
