/*
 * Holds the biometric token store, which must already be registered or construction throws, and
 * the shared PinSettings, which is created and registered if missing; AuthState lists the
 * outcomes.
 */
package app.domain

import app.repository.BiometricTokenStore
import app.repository.PinSettings

class SecureStore {
    val crypto: BiometricTokenStore = BiometricTokenStore.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    val storage: PinSettings = PinSettings.instance ?: PinSettings().apply {
        PinSettings.instance = this@apply
    }

    sealed interface AuthState {
        data object Success : AuthState
        data object WrongCode : AuthState
        data object Login : AuthState
    }
}
