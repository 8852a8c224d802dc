package ru.zennetix

import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.nav.destination.LoginFragment
import app.repository.ApiRequests
import app.repository.PinSettings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.zennetix.ui.main.AppActivity
import stubs.server.StandInServer
import ui.main.MainHostFragment
import ui.splash.SplashFragment

/** The fragment in AppActivity's container. */
internal fun screen(scenario: ActivityScenario<AppActivity>): Any? {
    var fragment: Any? = null
    scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
    return fragment
}

/** Runs the main looper and the app's background work until [text] shows. */
internal fun ComposeTestRule.waitFor(text: String, seconds: Int = 60) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        mainClock.advanceTimeBy(100)
        Thread.sleep(50)
        runCatching { waitForIdle() }
        if (onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
    }
    throw AssertionError("\"$text\" did not show")
}

/** The employee's sign-in (no start-up promotions), the home tab's staff menu and its [item]; the host of the main screen. */
internal fun ComposeTestRule.openStaffMenuItem(scenario: ActivityScenario<AppActivity>, item: String): MainHostFragment {
    val tap = { text: String -> onAllNodes(hasText(text), useUnmergedTree = true)[0].performClick() }
    for ((screenTitle, input) in listOf("Вход в аккаунт" to "9005550101", "Введите код из sms" to "1234")) {
        waitFor(screenTitle)
        onAllNodes(hasSetTextAction())[0].performTextReplacement(input)
        if (input.length > 4) listOf("Принять правила, соглашения и политики", "Войти").forEach { tap(it) }
    }
    listOf("Кабинет", "Главная").forEach { waitFor(it) }
    tap("Главная")
    waitFor("Для сотрудников")
    tap("Для сотрудников")
    waitFor("Инвентаризация")
    onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(item))
    tap(item)
    return screen(scenario) as MainHostFragment
}

/** A signed-in start shows the start-up promotions first: «Пропустить» goes on to the main screen. */
internal fun ComposeTestRule.skipStartPromotions() {
    waitFor("Пропустить")
    onAllNodes(hasText("Пропустить"), useUnmergedTree = true)[0].performClick()
}

/** A fresh install: no session and no PIN left by another test in this sandbox (App reuses a PinSettings.instance left set). */
internal fun freshInstall() {
    ApiRequests.reset()
    PinSettings.instance = null
}

/** The start: App and AppActivity on a fresh install, the splash, the login by phone and SMS code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A fresh install: no session left from another test in this sandbox (static singletons outlive a test). */
    @Before
    fun signedOut() = freshInstall()

    private fun waitFor(text: String, seconds: Int = 60) = compose.waitFor(text, seconds)

    private fun tap(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true)[0].performClick()

    @Test
    fun aFreshInstallShowsTheSplashThenTheLogin() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            assertTrue(screen(scenario) is SplashFragment)
            waitFor("Вход в аккаунт")
            assertTrue(screen(scenario) is LoginFragment)
            // «Позвонить» dials the dealer.
            tap("Позвонить")
            waitFor("Вход в аккаунт")
            val dial = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        }
    }

    @Test
    fun thePhoneAndTheSmsCodeSignInAndAWrongCodeIsRefused() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            waitFor("Вход в аккаунт")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("9001234567")
            tap("Принять правила")
            tap("Войти")
            waitFor("Введите код из sms")

            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1111")
            waitFor("Неверный код SMS")
            assertNull(ApiRequests.session)

            tap("Понятно")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("1234")
            compose.skipStartPromotions()
            waitFor("Главная")
            assertTrue(screen(scenario) is MainHostFragment)
            assertNotNull(ApiRequests.session)
            assertEquals("Иван", ApiRequests.currentUser?.nameNew?.firstName)
        }
    }

    /** The phone shows as "916 123 45 67": a caret before any typed digit maps back to that same digit. */
    @Test
    fun theCaretInThePhoneFieldMapsBackToItsDigit() {
        val mapping = app.login.phoneOffsetMapping
        assertEquals((0..10).toList(), (0..10).map { mapping.transformedToOriginal(mapping.originalToTransformed(it)) })
    }
}
