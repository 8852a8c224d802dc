package app.pincode.login

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.server.SignedInApp
import stubs.server.StandInServer

/** Signed in as the seeded client, on a device whose fingerprint scanner has a finger enrolled or not. */
internal fun signInOnADevice(server: StandInServer, withFingerprint: Boolean) {
    SignedInApp.start(server, uid = "c-1001")
    val context = ApplicationProvider.getApplicationContext<Context>()
    Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
        setCanAuthenticate(withFingerprint)
        setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }
}

/** Taps the PIN's digits on the keypad. */
internal fun ComposeTestRule.typePin(pin: String) = pin.forEach {
    onAllNodes(hasText(it.toString()), useUnmergedTree = true)[0].performClick()
    runCatching { waitForIdle() }
}

/** Runs the main looper, the composition and the app's background work until [condition] holds. */
internal fun ComposeTestRule.until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        mainClock.advanceTimeBy(100)
        Thread.sleep(50)
    }
    assertTrue(condition())
}
