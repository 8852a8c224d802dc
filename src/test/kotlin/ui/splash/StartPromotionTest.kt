package ui.splash

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zennetix.screen
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import stubs.server.SignedInApp
import stubs.server.StandInServer
import ui.main.MainHostFragment

/** A signed-in client's start goes through the start-up promotions (splash route StartPromotion) to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartPromotionTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServer.Rule()
    }

    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun signedIn() { SignedInApp.start(standIn.server, "c-1001") }

    /**
     * Unlike the splash checks' tap, the text must match whole; the first match is clicked, and no
     * match throws.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick()

    @Test
    fun moreOpensThePromotionAndBackGoesOnToTheMainScreen() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("Зимние шины со скидкой 15%")
            // While a promotion shows, the splash fragment is still the current screen.
            assertTrue(screen(scenario) is SplashFragment)
            tap("Подробнее")
            compose.waitFor("Скидка 15% на зимние шины при шиномонтаже в нашем сервисе.")
            // Back goes through the activity's dispatcher, as the system back key would.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitFor("Кабинет")
            assertTrue(screen(scenario) is MainHostFragment)
        }
    }

    /** On a small screen the promotion's text scrolls and its buttons stay shown under it. */
    @Test
    @Config(qualifiers = "w360dp-h480dp")
    fun aPromotionsButtonsShowUnderItsTextOnASmallScreen() {
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.waitFor("Подробнее")
            tap("Подробнее")
            compose.waitFor("Скидка 15% на зимние шины при шиномонтаже в нашем сервисе.")
            compose.onAllNodes(hasText("Записаться на сервис"))[0].assertIsDisplayed()
        }
    }

    @Test
    fun skipGoesOnToTheMainScreensPromotionsTab() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("Пропустить")
            tap("Пропустить")
            compose.waitFor("Кабинет")
            val host = screen(scenario) as MainHostFragment
            // getBoolean gives false when the key is absent, so only an explicit true passed on by
            // skip makes this pass.
            assertEquals(true, host.requireArguments().getBoolean("show_promotions"))
        }
    }

    /** Left alone, the promotions page on by themselves: the first, then the next. */
    @Test
    fun thePromotionsPageOnByThemselves() {
        ActivityScenario.launch(AppActivity::class.java).use {
            // Nothing is tapped between the two waits, so the second title has to come from the
            // promotions paging by themselves.
            compose.waitFor("Зимние шины со скидкой 15%")
            compose.waitFor("Выгода до 200 000 ₽ на новые автомобили")
        }
    }
}
