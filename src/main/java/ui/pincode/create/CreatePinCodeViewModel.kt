package ui.pincode.create

import javax.crypto.Cipher
import javax.crypto.SecretKey

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import app.navhost.BaseViewModel
import app.repository.AppBiometric
import app.repository.AppCrypto
import app.repository.PinSettings

internal class CreatePinCodeViewModel : BaseViewModel() {
    /**
     * Construction throws if AppBiometric has not been initialised.
     */
    val biometric = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")

    val stateFlow = MutableStateFlow(CreatePinCodeUIState())
    val state = stateFlow.asStateFlow()

    var secretKey: SecretKey? = null

    override fun refresh() {
        // Clears the event so that state holds no pending action.
        stateFlow.update { it.copy(event = null) }
    }

    fun onBiometricResult(cipher: Cipher?) {
        // Шифруем ключ PIN-кода шифром, полученным после биометрии
        val encryptedKey = cipher?.doFinal(secretKey?.encoded)

        if (encryptedKey != null) {
            val crypto = AppCrypto.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
            crypto.saveBiometricKey(encryptedKey)
            // Creates and registers the shared PinSettings if none exists yet.
            val settings = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
            settings.syncState()
        }
        // GoBack is emitted on every outcome, whether or not a key was saved.
        stateFlow.update { it.copy(event = CreatePinCodeUIState.CreatePinCodeEvent.GoBack) }
    }
}
