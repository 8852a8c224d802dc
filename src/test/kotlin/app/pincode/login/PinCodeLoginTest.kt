package app.pincode.login

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.zennetix.base.App
import androidx.test.core.app.ApplicationProvider
import app.domain.PinCodeSetup
import app.nav.destination.LoginFragment
import app.repository.ApiRequests
import app.repository.PinSettings
import app.screen.ComposeHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zennetix.screen
import ru.zennetix.waitFor
import ru.zennetix.skipStartPromotions
import ru.zennetix.ui.main.AppActivity
import stubs.server.StandInServer
import ui.main.MainHostFragment

/**
 * The PIN lock at the start: the right PIN opens the main screen, three wrong ones sign out; more than three minutes
 * in the background lock the app again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PinCodeLoginTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setPinAndLeave() {
        signInOnADevice(standIn.server, withFingerprint = false)
        PinCodeSetup().createPin("1234", "1234")
        // The session now stands only under the PIN, as after the app was closed.
        ApiRequests.setSession(null)
    }


    @Test
    fun theRightPinOpensTheMainScreenAndThreeWrongOnesSignOut() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            assertTrue(screen(scenario) is ComposeHostFragment)
            // «Позвонить» dials the dealer.
            compose.onAllNodes(hasText("Позвонить"), useUnmergedTree = true)[0].performClick()
            assertEquals(Intent.ACTION_DIAL, shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity.action)
            // «Контакты» opens the dealer contacts (the default region without a session); «Назад» returns to the lock.
            compose.onAllNodes(hasText("Контакты"), useUnmergedTree = true)[0].performClick()
            compose.waitFor("Автопример Кудрово")
            compose.onAllNodes(hasContentDescription("Назад"))[0].performClick()
            compose.waitFor("введите код")
            compose.typePin("1234")
            compose.skipStartPromotions()
            compose.waitFor("Главная")
            assertTrue(screen(scenario) is MainHostFragment)
            assertNotNull(ApiRequests.session)
        }

        ApiRequests.setSession(null)
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            compose.typePin("1111")
            compose.waitFor("неверный PIN-код")
            compose.typePin("2222")
            // The keys take digits again once the second PIN is checked.
            compose.until { compose.onAllNodes(hasText("3") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.typePin("3333")
            compose.waitFor("Вход в аккаунт")
            assertTrue(screen(scenario) is LoginFragment)
            assertFalse(PinSettings.instance!!.pinEnabled)
        }
    }

    /** «Забыли код?» asks «Забыли PIN-код»; «Да» drops the PIN and signs out to the login by phone. */
    @Test
    fun aForgottenPinSignsOutToTheLoginByPhone() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            compose.onAllNodes(hasText("Забыли", substring = true), useUnmergedTree = true)[0].performClick()
            compose.waitFor("Можете войти по номеру телефона")
            compose.onAllNodes(hasText("Да"), useUnmergedTree = true)[0].performClick()
            compose.waitFor("Вход в аккаунт")
            assertTrue(screen(scenario) is LoginFragment)
            assertFalse(PinSettings.instance!!.pinEnabled)
        }
    }

    @Test
    fun threeMinutesInTheBackgroundLockTheAppAgain() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            compose.typePin("1234")
            compose.skipStartPromotions()
            compose.waitFor("Главная")
            // The app goes to the background (ProcessLifecycleOwner's stop: AppTimeTask) and comes back
            // (its start: AppBackgroundTask), first after a minute, then after four.
            val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
            fun away(minutes: Long) {
                process.handleLifecycleEvent(Lifecycle.Event.ON_START)
                process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                // The app reads the wall clock, which the test does not run: the time it left moves back instead.
                ApplicationProvider.getApplicationContext<App>().startTimeMillis -= Duration.ofMinutes(minutes).toMillis()
                process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
            away(1)
            assertNotNull(ApiRequests.session)
            away(4)
            assertTrue(ApplicationProvider.getApplicationContext<App>().isInitialized)
            assertEquals(null, ApiRequests.session)
            // AppActivity, resumed, restarts into the PIN lock.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            val restart: Intent = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
            ActivityScenario.launch<AppActivity>(restart).use { locked ->
                compose.waitFor("введите код")
                assertTrue(screen(locked) is ComposeHostFragment)
            }
        }
    }
}
