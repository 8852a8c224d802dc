package app.staff

import android.os.Looper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import app.domain.DeepLink
import core.DeepLinkHandler
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zennetix.freshInstall
import ru.zennetix.R
import ru.zennetix.screen
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import ru.zennetix.skipStartPromotions
import stubs.server.StandInServer
import ui.main.MainHostFragment

/** The workday reached from the start: a push's link employee/surv opens it for an employee (a swipe records the start), and a client's session drops the link. */
@RunWith(RobolectricTestRunner::class)
class WorkdayLinkTest {
    @get:Rule val compose = createEmptyComposeRule()

    // Up before Robolectric creates the Application, which reads the stand-in's address.
    companion object { @get:ClassRule @JvmStatic val linkStandIn = StandInServer.Rule() }

    /** No session left from another test (static singletons outlive a test). */
    @Before
    fun signedOut() = freshInstall()

    private fun openLinkAfterSignIn(phone: String, scenario: ActivityScenario<AppActivity>): MainHostFragment {
        // The login takes the phone and the rules' consent, then the code screen takes the sms code.
        for ((title, input) in listOf("Вход в аккаунт" to phone, "Введите код из sms" to "1234")) {
            compose.waitFor(title)
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(input)
            if (input == phone) for (button in listOf("Принять правила, соглашения и политики", "Войти"))
                compose.onAllNodes(hasText(button), useUnmergedTree = true)[0].performClick()
        }
        // A client (not an employee) sees the start-up promotions first.
        if (!phone.startsWith("900555")) compose.skipStartPromotions()
        compose.waitFor("Кабинет")
        val host = screen(scenario) as MainHostFragment
        scenario.onActivity { DeepLinkHandler.handle(it, DeepLink.Primary("autopoleapp://employee/surv")) }
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun theEmployeesLinkOpensTheWorkday() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openLinkAfterSignIn("9005550101", scenario)
            compose.waitFor("Начало рабочего дня")
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) is app.dashboard.ComposeFragment)
            // Loaded with the current time typed in, a swipe across the start's track records the start.
            val track = SemanticsMatcher.expectValue(SemanticsProperties.Shape, RoundedCornerShape(10.dp))
            compose.onAllNodes(track, useUnmergedTree = true)[0].performTouchInput { swipeRight() }
            compose.waitFor("На работе")
        }
    }

    @Test
    fun aClientsSessionDropsTheEmployeeLink() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            val host = openLinkAfterSignIn("9001234567", scenario)
            assertTrue(host.childFragmentManager.findFragmentById(R.id.mainScreenContainer) !is app.dashboard.ComposeFragment)
        }
    }
}
