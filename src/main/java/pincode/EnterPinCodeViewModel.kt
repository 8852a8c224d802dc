package pincode

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navhost.BaseViewModel
import app.ui3.PinCodeModel
import javax.crypto.Cipher
import javax.crypto.SecretKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import pincode.EnterPinCodeUIState.Dialog
import pincode.EnterPinCodeUIState.Event
import app.settings.EnterPinCode
import ru.zennetix.ui.pincode.update.EnterPinCodeMode
import app.repository.AppBiometric
import security.AppCrypto
import app.repository.PinSettings

class EnterPinCodeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Construction fails at once if AppCrypto or AppBiometric has not been initialised.
     */
    private val crypto = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    private val biometric = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")
    private val args = savedStateHandle.toRoute<EnterPinCode>()
    private val state = MutableStateFlow(
        EnterPinCodeUIState(
            title = when (args.mode) {
                EnterPinCodeMode.NORMAL -> "Изменение PIN-кода"
                EnterPinCodeMode.BIOMETRIC -> "Добавление отпечатка пальца"
            },
            loading = false,
            code = "",
            pinCodeModel = PinCodeModel(
                label = "Введите текущий PIN-код",
                canConfirm = args.mode == EnterPinCodeMode.NORMAL,
            ),
            event = null,
            dialog = null
        )
    )
    val uiState = state.asStateFlow()
    /**
     * Creates and registers the shared PinSettings instance if none exists yet.
     */
    private val pinStorage = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    var secretKey: SecretKey? = null

    init {
        viewModelScope.launch {
            // Waits one second, then checks once for this view model whether to offer biometrics.
            delay(1_000)
            if (pinStorage.isBiometricEnabled()) {
                // Biometrics are enabled but the device can no longer authenticate, so the stored
                // key is cleared and the invalidation dialog is shown.
                if (biometric.canAuthenticate()) {
                    showBiometricPrompt()
                } else {
                    (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                    state.update { it.copy(dialog = Dialog.BiometricInvalidation) }
                }
            }
        }
    }

    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun clearDialog() {
        state.update { it.copy(dialog = null) }
    }

    fun onCipherAuthenticated(cipher: Cipher?) {
        // With a null cipher nothing is saved, but the flow still moves on to GoNext.
        val encryptedKey = cipher?.doFinal(secretKey?.encoded)
        if (encryptedKey != null) {
            (AppCrypto.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it"))
                .saveBiometricKey(encryptedKey)
            pinStorage.syncState()
        }
        state.update {
            it.copy(
                event = trackEvent(
                    Event.GoNext(
                        args.mode
                    )
                )
            )
        }
    }

    fun showBiometricPrompt() {
        try {
            // The cipher is created inside update, so if it throws, the state is left unchanged.
            // Confirm stays enabled only while no digits are entered and biometrics are supported.
            state.update {
                it.copy(
                    event = Event.BiometricPrompt(
                        cipher = crypto.createDecryptCipher()
                    ),
                    pinCodeModel = it.pinCodeModel.copy(
                        canConfirm = it.code.isEmpty() && biometric.isSupported()
                    )
                )
            }
        } catch (e: Exception) {
            // An invalidated key cannot be used again, so it is cleared. Any other error is only
            // logged.
            when (e) {
                is KeyPermanentlyInvalidatedException -> {
                    (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                    state.update { it.copy(dialog = Dialog.BiometricInvalidation) }
                }
                else -> Logger.e(e)
            }
        }
    }
}
