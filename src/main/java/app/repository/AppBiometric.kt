package app.repository

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG

/** What the device's fingerprint scanner can do, for the PIN lock's biometric login. */
class AppBiometric(app: Application) {
    private val manager = BiometricManager.from(app)

    fun currentState(): InitialState = when (manager.canAuthenticate(BIOMETRIC_STRONG)) {
        BiometricManager.BIOMETRIC_SUCCESS -> InitialState.READY
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> InitialState.FINGER_NO_SET
        else -> InitialState.NO_HAS_HARDWARE
    }

    /** The scanner is there and a fingerprint is enrolled. */
    fun isAvailable(): Boolean = currentState() == InitialState.READY

    /** The device has a scanner, enrolled or not. */
    fun isEnabled(): Boolean = currentState() != InitialState.NO_HAS_HARDWARE

    companion object {
        var instance: AppBiometric? = null
    }
}

/** The scanner's state: ready, no fingerprint enrolled, or none to use. */
enum class InitialState {
    READY,
    FINGER_NO_SET,
    NO_HAS_HARDWARE,
}
