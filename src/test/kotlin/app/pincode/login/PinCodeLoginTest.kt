package app.pincode.login

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.domain.PinCodeSetup
import app.nav.destination.LoginFragment
import app.repository.ApiRequests
import app.repository.PinSettings
import app.screen.ComposeHostFragment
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.zennetix.screen
import ru.zennetix.waitFor
import ru.zennetix.ui.main.AppActivity
import stubs.server.SignedInApp
import stubs.server.StandInServer
import ui.main.MainHostFragment

/** The PIN lock at the start: the right PIN opens the main screen, three wrong ones sign out. */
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
        SignedInApp.start(standIn.server, uid = "c-1001")
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        PinCodeSetup().createPin("1234", "1234")
        // The session now stands only under the PIN, as after the app was closed.
        ApiRequests.setSession(null)
    }

    private fun type(pin: String) = pin.forEach {
        compose.onAllNodes(hasText(it.toString()), useUnmergedTree = true)[0].performClick()
        runCatching { compose.waitForIdle() }
    }

    @Test
    fun theRightPinOpensTheMainScreenAndThreeWrongOnesSignOut() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            assertTrue(screen(scenario) is ComposeHostFragment)
            type("1234")
            compose.waitFor("Главная")
            assertTrue(screen(scenario) is MainHostFragment)
            assertNotNull(ApiRequests.session)
        }

        ApiRequests.setSession(null)
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            type("1111")
            compose.waitFor("неверный PIN-код")
            type("2222")
            runCatching { compose.waitFor("no such text", seconds = 3) }
            type("3333")
            compose.waitFor("Вход в аккаунт")
            assertTrue(screen(scenario) is LoginFragment)
            assertFalse(PinSettings.instance!!.pinEnabled)
        }
    }
}
