/*
 * Drives the PIN screen from one MutableStateFlow that every handler updates and the UI reads
 * through uiState. The route's mode sets the title and the initial role of the right key. One
 * second after creation, if biometrics is enabled in settings, the view model either emits a
 * prompt with a decrypt cipher or drops the stored key and shows the invalidation dialog. Typing a
 * fourth digit starts enterPin, and each event stays in state until refresh clears it.
 */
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
import app.repository.BiometricTokenStore as AppCrypto
import app.pincode.enterPin
import app.pincode.handle
import app.pincode.loginClick
import app.repository.PinSettings

class EnterPinCodeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Both singletons must be initialised before this view model is built; a null instance makes
     * construction throw.
     */
    private val crypto = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    internal val biometric = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")
    internal val args = savedStateHandle.toRoute<EnterPinCode>()
    /**
     * Only NORMAL mode starts with the right key able to confirm; in BIOMETRIC mode it opens the
     * new-login dialog until showBiometricPrompt recomputes canConfirm.
     */
    internal val state = MutableStateFlow(
        EnterPinCodeUIState(
            title = when (args.mode) {
                EnterPinCodeMode.NORMAL -> "Изменение PIN-кода"
                EnterPinCodeMode.BIOMETRIC -> "Добавление отпечатка пальца"
            },
            loading = false,
            code = "",
            pinCodeModel = PinCodeModel(
                title = "Введите текущий PIN-код",
                canConfirm = args.mode == EnterPinCodeMode.NORMAL,
            ),
            event = null,
            dialog = null
        )
    )
    val uiState = state.asStateFlow()
    /**
     * Reuses the shared PinSettings or creates and registers one, so later PinSettings.instance
     * lookups return this same object.
     */
    internal val pinStorage = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    var secretKey: SecretKey? = null

    init {
        viewModelScope.launch {
            // Runs once per view model; nothing happens when biometrics is disabled in settings.
            delay(1_000)
            if (pinStorage.isBiometricEnabled) {
                if (biometric.isAvailable()) {
                    showBiometricPrompt()
                } else {
                    (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                    state.update { it.copy(dialog = Dialog.BiometricInvalidation) }
                }
            }
        }
    }

    override fun refresh() {
        // Consumes the pending event; each event remains in state until this sets it to null.
        state.update { it.copy(event = null) }
    }

    fun clearDialog() {
        state.update { it.copy(dialog = null) }
    }

    fun onCipherAuthenticated(cipher: Cipher?) {
        // With a null cipher, nothing is encrypted or saved, yet GoNext is still emitted below.
        val encryptedKey = cipher?.doFinal(secretKey?.encoded)
        if (encryptedKey != null) {
            (AppCrypto.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it"))
                .saveBiometricKey(encryptedKey)
            pinStorage.syncState()
        }
        state.update {
            it.copy(
                event = throttleEvent(
                    Event.GoNext(
                        args.mode
                    )
                )
            )
        }
    }

    fun showBiometricPrompt() {
        try {
            // The right key stays usable for biometrics only while no digit is typed and
            // biometrics is enabled.
            state.update {
                it.copy(
                    event = Event.BiometricPrompt(
                        cipher = crypto.createDecryptCipher()!!
                    ),
                    pinCodeModel = it.pinCodeModel.copy(
                        canConfirm = it.code.isEmpty() && biometric.isEnabled()
                    )
                )
            }
        } catch (e: Exception) {
            // A permanently invalidated key clears the stored biometric key and shows the
            // invalidation dialog; any other failure is only logged and leaves state unchanged.
            when (e) {
                is KeyPermanentlyInvalidatedException -> {
                    (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                    state.update { it.copy(dialog = Dialog.BiometricInvalidation) }
                }
                else -> Logger.e(e)
            }
        }
    }
    /** A digit: the fourth one checks the PIN (EnterPinCodeEnterCoroutine). */
    fun onKeyClick(digit: Int) {
        val current = state.value
        // Ignores presses while a check runs or once four digits are in; e.g. code "12" plus 3
        // gives "123", filled 3, loading false.
        if (current.loading || current.code.length >= 4) return
        val code = current.code + digit
        // Any digit disables the right key, and the fourth sets loading so that further presses
        // are ignored.
        state.update { it.copy(code = code, loading = code.length == 4, pinCodeModel = it.pinCodeModel.copy(filled = code.length, canConfirm = false)) }
        if (code.length == 4) viewModelScope.launch { enterPin(code) }
    }

    /** The left key erases the last digit. */
    fun onButtonClick() = state.update {
        // An empty code stays empty and filled stays 0 because of coerceAtLeast; e.g. "123"
        // becomes "12", filled 2.
        it.copy(code = it.code.dropLast(1), pinCodeModel = it.pinCodeModel.copy(filled = (it.code.length - 1).coerceAtLeast(0)))
    }

    /** The right key: the fingerprint where it can be used, else the offer to log in by phone. */
    fun onRightButtonClick() {
        if (state.value.pinCodeModel.canConfirm) showBiometricPrompt() else state.update { it.copy(dialog = Dialog.NewLogin) }
    }

    fun dismissDialog() = clearDialog()

    fun onLoginClick() {
        // Closes the dialog and sets loading, which also blocks digit input while loginClick runs.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch { loginClick() }
    }

    /** After an error the PIN is typed again. */
    fun onRepeat() = state.update { it.copy(dialog = null, loading = false, code = "", pinCodeModel = it.pinCodeModel.copy(filled = 0)) }

    /** The cipher the fingerprint unlocked opens the session kept under it (PinHandleCoroutine). */
    fun onBiometricUnlocked(cipher: Cipher) {
        viewModelScope.launch { handle(cipher) }
    }
}
