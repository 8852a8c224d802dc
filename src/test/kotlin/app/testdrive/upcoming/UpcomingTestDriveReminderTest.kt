package app.testdrive.upcoming

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.repository.ApiRequests
import app.repository.CarRepositoryImpl
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zennetix.screen
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.skipStartPromotions
import ru.zennetix.waitFor
import stubs.server.StandInServer
import ui.main.MainHostFragment

/** At the start, with a test drive booked, signing in shows it (the splash's UpcomingTestDrive) before the main screen. */
@RunWith(RobolectricTestRunner::class)
class UpcomingTestDriveReminderTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick()

    @Test
    fun aBookedDriveIsShownAtTheStartThenTheMainScreen() {
        garage.signIn(standIn)
        runBlocking {
            val rio = CarRepositoryImpl().getModels("KIA").first()
            CarRepositoryImpl().createTestDrive(rio.model, "KIA", rio.vin, "2030-07-01", "16:30:00")
        }
        ApiRequests.reset()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("Вход в аккаунт")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("9001234567")
            tap("Принять правила, соглашения и политики")
            tap("Войти")
            compose.waitFor("Введите код из sms")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
            compose.waitFor("16:30")
            compose.waitFor("KIA Rio")
            compose.onAllNodes(hasContentDescription("Назад"), useUnmergedTree = true)[0].performClick()
            compose.skipStartPromotions()
            compose.waitFor("Кабинет")
            assertTrue(screen(scenario) is MainHostFragment)
        }
    }

    /** The splash closing while the server answers cancels the check: it navigates nowhere, its NavController being gone. */
    @Test
    fun aCheckCancelledWithTheSplashNavigatesNowhere() {
        garage.signIn(standIn)
        val splash = SupervisorJob()
        var navigated = false
        NavController(ApplicationProvider.getApplicationContext())
            .remindOfUpcomingTestDrive(CoroutineScope(splash + Dispatchers.Main.immediate)) { navigated = true }
        splash.cancel()
        garage.waitUntil { splash.children.none() }
        assertFalse(navigated)
    }
}
