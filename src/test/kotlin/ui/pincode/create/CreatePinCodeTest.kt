package ui.pincode.create

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.repository.BiometricTokenStore
import app.repository.PinSettings
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** Setting a PIN: typed, repeated, then the session is kept under it. */
@RunWith(RobolectricTestRunner::class)
class CreatePinCodeTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @Before
    fun signIn() {
        SignedInApp.start(standIn.server, uid = "c-1001")
        // A device with no fingerprint enrolled: no biometric prompt follows the PIN.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    private fun CreatePinCodeViewModel.type(pin: String) {
        pin.forEach { onKeyClick(it.digitToInt()) }
        // Advancing the looper clock by two seconds runs any main-thread work posted or delayed
        // after the last digit before the test reads the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun aPinRepeatedRightIsSetAndAMismatchAsksForTheRepeatAgain() {
        val viewModel = CreatePinCodeViewModel()
        viewModel.type("1234")
        assertEquals("Повторите PIN-код", viewModel.state.value.pinCodeModel.title)

        viewModel.type("1235")
        assertEquals("PIN-коды не совпадают", viewModel.state.value.pinCodeModel.title)
        // A wrong repeat leaves the PIN unset, and the third entry is then checked as the repeat
        // of the first.
        assertFalse(PinSettings.instance!!.pinEnabled)

        viewModel.type("1234")
        assertTrue(PinSettings.instance!!.pinEnabled)
        assertEquals(CreatePinCodeUIState.CreatePinCodeEvent.GoBack, viewModel.state.value.event)
        // Only the PIN that was set unlocks the store; a different PIN gives null.
        assertNotNull(BiometricTokenStore.instance!!.unlockWithPin("1234"))
        assertNull(BiometricTokenStore.instance!!.unlockWithPin("4321"))
    }
}
