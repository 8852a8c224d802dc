/*
 * Drives PIN setup as a two-phase flow over one MutableStateFlow. Digits fill the first code and
 * then its repeat, and a full repeat launches savePassCode with loading set. savePassCode leaves
 * the key in secretKey and may emit a prompt event. onBiometricResult then encrypts that key and
 * ends with GoBack.
 */
package ui.pincode.create

import javax.crypto.Cipher
import javax.crypto.SecretKey

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import androidx.lifecycle.viewModelScope
import app.navhost.BaseViewModel
import app.ui3.PinCodeModel
import kotlinx.coroutines.launch
import app.repository.AppBiometric
import app.repository.BiometricTokenStore as AppCrypto
import app.repository.PinSettings

internal class CreatePinCodeViewModel : BaseViewModel() {
    /**
     * Construction throws if AppBiometric has no instance yet, so its init must run before this
     * view model is created.
     */
    val biometric = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")

    val stateFlow = MutableStateFlow(CreatePinCodeUIState())
    val state = stateFlow.asStateFlow()

    var secretKey: SecretKey? = null

    override fun refresh() {
        stateFlow.update { it.copy(event = null) }
    }

    /** A digit: four make the PIN, four more repeat it, then the PIN is saved (savePassCode). */
    fun onKeyClick(digit: Int) {
        val state = stateFlow.value
        // The state is read once here. While loading is set, digits are ignored, and the first
        // code passed to the save comes from this snapshot.
        if (state.loading) return
        if (!state.isRepeatingCode) {
            val code = state.code + digit
            stateFlow.update {
                if (code.length < 4) it.copy(code = code, pinCodeModel = it.pinCodeModel.copy(filled = code.length))
                else it.copy(code = code, isRepeatingCode = true, pinCodeModel = PinCodeModel(title = "Повторите PIN-код"))
            }
        } else {
            val repeated = state.repeatedCode + digit
            // Loading is set in the same update as the fourth repeated digit, so a fifth digit
            // returns early at the loading check.
            stateFlow.update { it.copy(repeatedCode = repeated, pinCodeModel = it.pinCodeModel.copy(filled = repeated.length), loading = repeated.length == 4) }
            if (repeated.length == 4) viewModelScope.launch { savePassCode(state.code, repeated) }
        }
    }

    /** Erases the last digit of the PIN being typed. */
    fun onDeleteClick() = stateFlow.update {
        // filled is the old length minus one, clamped at zero. Deleting from "12" gives "1" and
        // filled 1, and an empty code keeps filled 0.
        if (it.isRepeatingCode) it.copy(repeatedCode = it.repeatedCode.dropLast(1), pinCodeModel = it.pinCodeModel.copy(filled = (it.repeatedCode.length - 1).coerceAtLeast(0)))
        else it.copy(code = it.code.dropLast(1), pinCodeModel = it.pinCodeModel.copy(filled = (it.code.length - 1).coerceAtLeast(0)))
    }

    /** After an error: start again from the first PIN. */
    fun repeat() = stateFlow.update { CreatePinCodeUIState() }

    fun onBiometricResult(cipher: Cipher?) {
        // Шифруем ключ PIN-кода шифром, полученным после биометрии
        val encryptedKey = cipher?.doFinal(secretKey?.encoded)

        if (encryptedKey != null) {
            val crypto = AppCrypto.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
            crypto.saveBiometricKey(encryptedKey)
            val settings = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
            settings.syncState()
        }
        // GoBack is emitted whether or not a key was saved, so a cancelled or failed prompt still
        // leaves the screen.
        stateFlow.update { it.copy(event = CreatePinCodeUIState.CreatePinCodeEvent.GoBack) }
    }
}
