/*
 * Reads the PIN and biometric flags from the BiometricTokenStore preferences and publishes them as
 * a PinModel StateFlow. The flags load at construction. After the preferences change, syncState
 * rereads them and pushes a copy into the flow, as clear and clearBiometricKey do.
 */
package app.repository

import app.domain.PinModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PinSettings {

    /**
     * Construction throws if BiometricTokenStore.instance is unset, so that store must be
     * initialised before this class.
     */
    private val prefs: BiometricTokenStore =
        BiometricTokenStore.instance
            ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")

    companion object {

        const val KEY_PIN_ENABLED = "pin_is_enabled"

        @JvmField
        var instance: PinSettings? = null

    }

    var pinEnabled: Boolean = prefs.getPreferencesHolder().getPreferences().getBoolean(KEY_PIN_ENABLED, false)
        private set
    /**
     * Biometrics count as enabled only while a biometric_key entry exists, not through a stored
     * flag.
     */
    var biometricEnabled: Boolean = prefs.getPreferencesHolder().getPreferences().contains("biometric_key")
        private set

    private val settingsFlow = MutableStateFlow(
        PinModel(
            isPinEnabled = pinEnabled,
            isBiometricEnabled = biometricEnabled,
        )
    )
    val state: StateFlow<PinModel> = settingsFlow.asStateFlow()


    val isPinEnabled: Boolean get() = pinEnabled
    val isBiometricEnabled: Boolean get() = biometricEnabled

    fun clear() {
        prefs.getPreferencesHolder().getPreferences().edit().clear().apply()
        syncState()
    }

    /**
     * Removes the key and its IV together, then resyncs, so biometrics read as off while the PIN
     * flag stays.
     */
    fun clearBiometricKey() {
        prefs.getPreferencesHolder().getPreferences().edit()
            .remove("biometric_key")
            .remove("key_iv")
            .apply()
        syncState()
    }

    fun syncState() {
        pinEnabled = prefs.getPreferencesHolder().getPreferences().getBoolean(KEY_PIN_ENABLED, false)
        biometricEnabled = prefs.getPreferencesHolder().getPreferences().contains("biometric_key")

        settingsFlow.update {
            it.copy(
                isPinEnabled = pinEnabled,
                isBiometricEnabled = biometricEnabled,
            )
        }
    }

}
