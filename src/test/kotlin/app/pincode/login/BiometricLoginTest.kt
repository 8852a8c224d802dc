package app.pincode.login

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import app.domain.PinCodeSetup
import app.pincode.PinCodeScreen
import app.repository.ApiRequests
import app.repository.BiometricTokenStore
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import app.repository.PinSettings
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowBiometricPrompt
import pincode.EnterPinCodeViewModel
import ru.zennetix.screen
import ru.zennetix.ui.pincode.update.EnterPinCodeMode
import ru.zennetix.ui.main.AppActivity
import ru.zennetix.waitFor
import ru.zennetix.skipStartPromotions
import stubs.server.StandInServer
import ui.main.MainHostFragment
import ui.pincode.create.CreatePinCodeScreen

/**
 * The fingerprint: bound at the PIN's set-up, or later in the settings once the PIN is confirmed; it then unlocks the
 * app at the start instead of the PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BiometricLoginTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServer.Rule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signInOnADeviceWithAFingerprint() {
        signInOnADevice(standIn.server, withFingerprint = true)
        FakeAndroidKeyStore.install()
    }



    /**
     * The fingerprint is accepted. A device hands back the cipher it unlocked; Robolectric's prompt hands back none, so
     * an equal one (the same key and IV) goes to the prompt's callback.
     */
    private fun fingerprintAccepted(cipher: Cipher) {
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<android.hardware.biometrics.BiometricPrompt.AuthenticationCallback>(session, "callback")
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(
            android.hardware.biometrics.BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(android.hardware.biometrics.BiometricPrompt.CryptoObject::class.java, android.hardware.biometrics.BiometricPrompt.CryptoObject(cipher)),
            ClassParameter.from(Int::class.javaPrimitiveType, 2),
        ))
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
    }

    /** The prompt is backed out of (the user cancels it). */
    private fun fingerprintCancelled() {
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        ReflectionHelpers.getField<android.hardware.biometrics.BiometricPrompt.AuthenticationCallback>(session, "callback")
            .onAuthenticationError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Отмена")
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
    }

    /** The cipher that binds the fingerprint: the key the store made for it, with the IV it kept. */
    private fun bindingCipher(): Cipher {
        val preferences = BiometricTokenStore.instance!!.getPreferencesHolder().getPreferences()
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("biometric_key", null)
        return Cipher.getInstance("AES/CBC/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(Base64.decode(preferences.getString("key_iv", null), Base64.DEFAULT)))
        }
    }

    @Test
    fun theFingerprintBoundAtTheSetUpUnlocksTheApp() {
        var closed = 0
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            CreatePinCodeScreen(onBackClick = { closed++ })
        }
        compose.waitFor("Придумайте PIN-код")
        compose.typePin("1234")
        compose.waitFor("Повторите PIN-код")
        compose.typePin("1234")
        compose.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        fingerprintAccepted(bindingCipher())
        compose.until { closed == 1 }
        assertTrue(PinSettings.instance!!.pinEnabled && PinSettings.instance!!.biometricEnabled)

        // The next start: the PIN lock asks for the fingerprint, which opens the session kept under the PIN.
        ApiRequests.setSession(null)
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            compose.waitFor("введите код")
            compose.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
            fingerprintAccepted(BiometricTokenStore.instance!!.createDecryptCipher()!!)
            compose.skipStartPromotions()
            compose.waitFor("Главная")
            assertTrue(screen(scenario) is MainHostFragment)
            assertNotNull(ApiRequests.session)
        }

        // Another start: the prompt cancelled asks for the PIN instead («Пожалуйста, введите PIN-код»).
        ApiRequests.setSession(null)
        ActivityScenario.launch(AppActivity::class.java).use {
            compose.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
            fingerprintCancelled()
            compose.waitFor("Пожалуйста, введите PIN-код")
        }
    }

    @Test
    fun theFingerprintAddedInTheSettingsIsBoundOnceThePinIsConfirmed() {
        PinCodeSetup().createPin("1234", "1234")
        val confirmed = mutableListOf<EnterPinCodeMode>()
        val viewModel = EnterPinCodeViewModel(SavedStateHandle(mapOf("mode" to EnterPinCodeMode.BIOMETRIC)))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            PinCodeScreen(onBackClick = {}, viewModel = viewModel, navigateNext = { confirmed += it }, onFinish = null)
        }
        compose.waitFor("Добавление отпечатка пальца")
        compose.typePin("1234")
        compose.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The finger comes after a second at least: the view model lets one event a second through (throttleEvent).
        Thread.sleep(1100)
        fingerprintAccepted(bindingCipher())
        compose.until { confirmed.isNotEmpty() }
        assertEquals(listOf(EnterPinCodeMode.BIOMETRIC), confirmed)
        assertTrue(PinSettings.instance!!.biometricEnabled)
    }
}
