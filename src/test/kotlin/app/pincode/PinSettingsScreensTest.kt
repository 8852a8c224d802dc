/*
 * Before each test, signs in on a device without a fingerprint and sets the PIN to 1234. The tests
 * then drive the PIN screens and check PinSettings, ApiRequests and AppPreferences afterwards. Two
 * tests render screens in a bare FragmentActivity and type PINs with typePin. The third calls
 * DeletePinCodeViewModel directly with a key pressed while a check is running. The Config
 * qualifiers fix a 360 by 640 dp xhdpi screen.
 */
package app.pincode

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.common.AppPreferences
import app.deletepin.DeletePinCodeViewModel
import app.deletepin.DeletePinScreen
import app.domain.PinCodeSetup
import app.pincode.login.signInOnADevice
import app.pincode.login.typePin
import app.repository.ApiRequests
import app.repository.PinSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pincode.EnterPinCodeViewModel
import ru.zennetix.ui.pincode.update.EnterPinCodeMode
import ru.zennetix.waitFor
import stubs.server.StandInServer

/** The security settings' PIN screens: the current PIN confirms a change (EnterPinCode) and deletes the PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PinSettingsScreensTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setPin() {
        signInOnADevice(standIn.server, withFingerprint = false)
        // The PIN and its repeat match, so the PIN is set before any screen is shown.
        PinCodeSetup().createPin("1234", "1234")
    }


    @Test
    fun theCurrentPinConfirmsAChangeAndAWrongOneIsRefused() {
        val confirmed = mutableListOf<EnterPinCodeMode>()
        // The handle carries no mode, and the mode reported on success is expected to be NORMAL.
        val viewModel = EnterPinCodeViewModel(SavedStateHandle())
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            PinCodeScreen(onBackClick = {}, viewModel = viewModel, navigateNext = { confirmed += it }, onFinish = null)
        }
        compose.waitFor("Введите текущий PIN-код")
        compose.typePin("1111")
        compose.waitFor("Неверный PIN-код")
        // A wrong PIN shows the error and never calls navigateNext.
        assertTrue(confirmed.isEmpty())
        compose.typePin("1234")
        compose.waitFor("Изменение PIN-кода")
        // The test waits for text that never appears and swallows the timeout. This three-second
        // pause lets any late navigation arrive before the list is checked for exactly one entry.
        runCatching { compose.waitFor("no such text", seconds = 3) }
        assertEquals(listOf(EnterPinCodeMode.NORMAL), confirmed)
        // Confirming the current PIN leaves the PIN enabled.
        assertTrue(PinSettings.instance!!.pinEnabled)
    }

    @Test
    fun deletingThePinAsksForItAndKeepsTheSessionWithoutIt() {
        var deleted = 0
        val viewModel = DeletePinCodeViewModel()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            DeletePinScreen(onBackClick = {}, viewModel = viewModel, navigateNext = { deleted++ }, onLoginClick = {})
        }
        compose.waitFor("Введите PIN-код для удаления")
        compose.typePin("9999")
        compose.waitFor("Неверный PIN-код")
        // After a wrong PIN, the PIN is still set.
        assertTrue(PinSettings.instance!!.pinEnabled)
        compose.typePin("1234")
        // The same pause lets a duplicate navigateNext show up in the count.
        runCatching { compose.waitFor("no such text", seconds = 3) }
        assertEquals(1, deleted)
        assertFalse(PinSettings.instance!!.pinEnabled)
        // Deleting the PIN keeps the session and the stored auth data.
        assertNotNull(ApiRequests.session)
        assertNotNull(AppPreferences.instance.authData)
    }

    @Test
    fun keysTypedWhileThePinIsCheckedStartNoSecondCheck() {
        val viewModel = DeletePinCodeViewModel()
        // Four presses of 9 give the code 9999, which differs from the PIN set in setPin.
        repeat(4) { viewModel.onKeyClick(9) }
        viewModel.onButtonClick()
        viewModel.onKeyClick(9)
        // The key pressed after the check starts is expected to leave the code at 999.
        assertEquals("999", viewModel.uiState.value.code)
        // The test polls until the check ends with an empty code. Since 9999 is wrong, the PIN
        // must still be enabled.
        garage.awaitUntil({ viewModel.uiState.value }) { !it.loading && it.code.isEmpty() }
        assertTrue(PinSettings.instance!!.pinEnabled)
    }
}
