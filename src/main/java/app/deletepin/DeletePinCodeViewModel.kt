/*
 * Confirms the user's PIN before it is removed, either from four typed digits or from a cipher
 * unlocked by a biometric prompt, and publishes the screen as a StateFlow of DeletePinCodeUIState.
 * Typed digits go through onKeyClick; the fourth digit starts deletePinCode, which checks the code
 * inside execute, clears the PIN-protected preferences, sets the API session and auth data, and
 * turns the outcome into a GoNext event, a Login event or a wrong-code state. On construction, if
 * biometrics are enabled and available, initCipher runs after one second and emits a
 * BiometricPrompt event carrying a cipher. The screen hands that cipher back to handle, which
 * decrypts the stored token and emits GoNext or Login.
 */
package app.deletepin

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.auth.Session
import app.common.AppPreferences
import app.common.RequestResult
import app.common.execute
import app.domain.CryptoAndStorageHolder
import app.domain.SecureStore.AuthState.Login as DecryptFailed
import app.domain.SecureStore.AuthState.Success as DecryptSucceeded
import app.domain.SecureStore
import app.navhost.BaseViewModel
import app.repository.ApiRequests
import app.repository.AppBiometric
import app.repository.AppCrypto
import app.repository.PinSettings
import timber.log.Timber
import javax.crypto.Cipher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeletePinCodeViewModel : BaseViewModel() {

    private val _uiState: MutableStateFlow<DeletePinCodeUIState> = MutableStateFlow(DeletePinCodeUIState())

    val uiState: StateFlow<DeletePinCodeUIState> = _uiState.asStateFlow()

    /**
     * Reuses the shared PinSettings instance, or creates one and stores it as the shared instance
     * if none exists yet.
     */
    private val pinStorage = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    /**
     * AppCrypto and AppBiometric must already be initialised; otherwise constructing this view
     * model throws NullPointerException.
     */
    private val crypto = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    private val biometric = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")

    /**
     * Drops the pending event so the same event is not acted on twice; every other field keeps its
     * value.
     */
    override fun refresh() {
        _uiState.update {
            it.copy(
                event = null
            )
        }
    }

    init {
        /**
         * Через секунду запрашиваем биометрию, только если
         * она включена в настройках PIN-кода и доступна на устройстве
         */
        if (pinStorage.biometricEnabled && biometric.isAvailable()) {
            // The prompt is delayed by one second and is skipped entirely when biometrics are off
            // in the PIN settings or missing on the device.
            viewModelScope.launch {
                delay(1000)
                initCipher()
            }
        }
    }

    /**
     * Обработчик ввода PIN-кода
     * @param code - введённый PIN-код
     * Результат проверки: [SecureStore.AuthState.Success] если код верный,
     * [SecureStore.AuthState.WrongCode] если код неверный,
     * [SecureStore.AuthState.Login] при ошибке защищенного хранилища.
     */
    fun deletePinCode(code: String) {
        // The loading flag is set and any old error is cleared before the check starts; the same
        // update also runs for PINs entered through onKeyClick.
        _uiState.update {
            it.copy(
                loading = true,
                error = null
            )
        }
        viewModelScope.launch {
            // execute wraps the block's AuthState in a RequestResult. SuccessResult carries the
            // state, ErrorResult carries text for the user, and any other variant is ignored
            // below.
            val authState = execute{
                delay(1000)
                val secureStore = SecureStore()
                val storage = secureStore.storage
                val crypto = secureStore.crypto
                try {
                    // A null from unlockWithPin means the code is wrong. WrongCode is then
                    // returned before any session, preferences or storage are touched.
                    val result = crypto.unlockWithPin(code) ?: return@execute SecureStore.AuthState.WrongCode
                    if(crypto.unlockWithPin(code) == null){
                        throw IllegalStateException()
                    }
                    crypto.getPreferencesHolder().getPreferences().edit { clear() }
                    ApiRequests.setSession(Session.parse(result))
                    AppPreferences.getInstance().setAuthData(result)
                }
                catch (_: IllegalStateException){
                    ApiRequests.setSession(null)
                    storage.clear()
                    return@execute SecureStore.AuthState.Login
                }
                crypto.getPreferencesHolder().getPreferences().edit { clear() }
                storage.syncState()
                SecureStore.AuthState.Success
            }
            when (authState) {
                is RequestResult.SuccessResult -> {
                    when (authState.data) {
                        SecureStore.AuthState.Success -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    event = throttleEvent(DeletePinCodeUIState.DeletePinCodeEvent.GoNext)
                                )
                            }
                        }
                        SecureStore.AuthState.Login -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    event = throttleEvent(DeletePinCodeUIState.DeletePinCodeEvent.Login)
                                )
                            }
                        }
                        // The typed digits are reset and the filled count goes back to 0.
                        // canConfirm is rechecked, so the fingerprint key only reappears if
                        // biometrics are still enabled and available.
                        SecureStore.AuthState.WrongCode -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    code = "",
                                    pinCodeModel = it.pinCodeModel.copy(
                                        title = "Неверный PIN-код",
                                        filled = 0,
                                        canConfirm = pinStorage.biometricEnabled && biometric.isAvailable()
                                    ),
                                )
                            }
                        }
                    }
                }
                is RequestResult.ErrorResult -> {
                    // The error text is shown while the entered code stays in place; onRepeat
                    // later clears both the error and the code.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            error = authState.text
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Расшифровывает сохранённые данные шифром, подтверждённым биометрией,
     * и переходит дальше
     */
    fun handle(cipher: Cipher?) {
        // With a null cipher, nothing is decrypted and the whole method does nothing.
        val encryptedToken = cipher?.doFinal(
            (AppCrypto.instance
                ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it"))
                .getBiometricKey()
        )
        encryptedToken?.let { token ->
            viewModelScope.launch {
                val authState = execute{
                    val data = CryptoAndStorageHolder()
                    val storage = data.storage
                    // An IllegalStateException while decrypting is handled like a failed PIN
                    // unlock: the session is dropped, storage is cleared, and the result is
                    // DecryptFailed (an alias of AuthState.Login).
                    val result = try {
                        data.appCrypto.decryptToken(token)
                    } catch (_: IllegalStateException) {
                        ApiRequests.setSession(null)
                        storage.clear()
                        return@execute DecryptFailed
                    }
                    check(result != null)
                    ApiRequests.setSession(Session.parse(result))
                    AppPreferences.getInstance().setAuthData(result)
                    storage.clear()
                    return@execute DecryptSucceeded
                }
                // Only SuccessResult is handled here, and this path never touches the loading or
                // error fields.
                when (authState) {
                    is RequestResult.SuccessResult -> {
                        _uiState.update {
                            it.copy(
                                event = throttleEvent(
                                    if (authState.data == DecryptFailed) DeletePinCodeUIState.DeletePinCodeEvent.Login
                                    else DeletePinCodeUIState.DeletePinCodeEvent.GoNext
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    fun initCipher() {
        try {
            // canConfirm stays true only while no digit has been typed. For example, with code ""
            // and biometrics available it becomes true; with code "12" it becomes false.
            val cipher = crypto.createDecryptCipher()
            _uiState.update {
                it.copy(
                    pinCodeModel = it.pinCodeModel.copy(
                        canConfirm = it.code.isEmpty() && biometric.isAvailable()
                    ),
                    event = DeletePinCodeUIState.DeletePinCodeEvent.BiometricPrompt(cipher!!)
                )
            }
        } catch (ex: Exception) {
            // A KeyPermanentlyInvalidatedException means the biometric key can no longer be used.
            // The key is cleared and a dialog is shown, which dismissDialog later hides. Any other
            // exception is only logged.
            when (ex) {
                is KeyPermanentlyInvalidatedException -> {
                    (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                    _uiState.update {
                        it.copy(
                            showBiometricInvalidationDialog = true
                        )
                    }
                }
                else -> Timber.e(ex)
            }
        }
    }

    /** A digit: the fourth one checks the PIN and, if it is right, deletes it (deletePinCode). */
    fun onKeyClick(digit: Int) {
        // Input is ignored while a check is running or after four digits have been entered. For
        // example, from "123" a tap on 5 gives "1235": filled becomes 4, loading becomes true, and
        // deletePinCode starts. A fifth tap is then ignored.
        val current = _uiState.value
        if (current.loading || current.code.length >= 4) return
        val code = current.code + digit
        // canConfirm is turned off as soon as any digit is typed, which hides the fingerprint key.
        _uiState.update { it.copy(code = code, loading = code.length == 4, pinCodeModel = it.pinCodeModel.copy(filled = code.length, canConfirm = false)) }
        if (code.length == 4) deletePinCode(code)
    }

    /** The left key erases the last digit. */
    fun onButtonClick() = _uiState.update {
        // coerceAtLeast keeps the counter from going negative. With an empty code, dropLast still
        // leaves "", and filled becomes max(-1, 0) = 0.
        it.copy(code = it.code.dropLast(1), pinCodeModel = it.pinCodeModel.copy(filled = (it.code.length - 1).coerceAtLeast(0)))
    }

    /** The right key: the fingerprint prompt again. */
    fun onRightButtonClick() = initCipher()

    /** After an error the PIN is typed again. */
    fun onRepeat() = _uiState.update { it.copy(error = null, loading = false, code = "", pinCodeModel = it.pinCodeModel.copy(filled = 0)) }

    /**
     * Only hides the key-invalidation dialog; the biometric key was already cleared in initCipher.
     */
    fun dismissDialog() = _uiState.update { it.copy(showBiometricInvalidationDialog = false) }
}
