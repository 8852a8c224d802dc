package ui.splash

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import app.nav.destination.LoginFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zennetix.screen
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import stubs.server.AuthArea
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** The splash's checks: the servers' maintenance, a revoked registration, the server's minimum version. */
@RunWith(RobolectricTestRunner::class)
class SplashChecksTest {
    companion object {
        /**
         * JvmStatic on a companion val gives JUnit 4 the static member it needs for a class rule.
         */
        @get:ClassRule @JvmStatic val standIn = StandInServer.Rule()
    }

    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Looked up again on each access; single() throws unless the server holds exactly one
     * AuthArea.
     */
    private val auth get() = standIn.server.areas.filterIsInstance<AuthArea>().single()

    /**
     * Matches on part of the text in the unmerged tree and clicks the first match; when nothing
     * matches, indexing throws.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true)[0].performClick()

    @Test
    fun duringMaintenanceTheNoticeShowsAndClosingItLeaves() {
        auth.maintenance = true
        try {
            ActivityScenario.launch(AppActivity::class.java).use { scenario ->
                compose.waitFor("проводятся технические работы")
                var activity: AppActivity? = null
                scenario.onActivity { activity = it }
                tap("Понятно")
                compose.waitForIdle()
                // Runs what the tap left queued on the main looper, so isFinishing is read after
                // that work has happened.
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(activity!!.isFinishing)
            }
        } finally {
            auth.maintenance = false
        }
    }

    @Test
    fun aRevokedRegistrationAsksToSignInAgain() {
        SignedInApp.start(standIn.server, "c-1001")
        val client = standIn.server.clients.byUid("c-1001")!!
        client.addProperty("status", 3)
        try {
            ActivityScenario.launch(AppActivity::class.java).use { scenario ->
                compose.waitFor("Регистрация была отозвана, повторите вход")
                tap("Понятно")
                compose.waitFor("Вход в аккаунт")
                assertTrue(screen(scenario) is LoginFragment)
            }
        } finally {
            client.addProperty("status", 2)
        }
    }

    @Test
    fun aVersionBelowTheServersMinimumLeadsToTheUpdate() {
        auth.setMinimumVersion("9.0")
        try {
            ActivityScenario.launch(AppActivity::class.java).use { compose.waitFor("Пора обновиться") }
        } finally {
            auth.setMinimumVersion("2.4")
        }
    }
}
