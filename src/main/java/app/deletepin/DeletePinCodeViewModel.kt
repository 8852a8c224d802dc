package app.deletepin

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.auth.Session
import app.common.AppPreferences
import app.common.RequestResult
import app.common.execute
import app.domain.CryptoAndStorageHolder
import app.domain.DecryptFailed
import app.domain.DecryptSucceeded
import app.domain.SecureStore
import app.navhost.BaseViewModel
import app.repository.ApiRequests
import app.repository.AppBiometric
import app.repository.AppCrypto
import app.repository.PinSettings
import Gf.a_2
import javax.crypto.Cipher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Confirms the user with the PIN or biometrics before the stored PIN data is cleared and the
 * session is restored.
 */
class DeletePinCodeViewModel : BaseViewModel() {

    private val _uiState: MutableStateFlow<DeletePinCodeUIState> = MutableStateFlow(DeletePinCodeUIState())

    val uiState: StateFlow<DeletePinCodeUIState> = _uiState.asStateFlow()

    /**
     * Creates and caches the shared PinSettings when none exists yet. AppCrypto and AppBiometric
     * instead fail at construction if they were not initialised.
     */
    private val pinStorage = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    private val crypto = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    private val biometric = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")

    /**
     * Clears the one-shot event so it is not delivered again after it has been handled.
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
            viewModelScope.launch {
                delay(1000)
                initCipher()
            }
        }
    }

    /**
     * Обработчик ввода PIN-кода
     * @param code - введённый PIN-код
     * Результат проверки: [SecureStore.AuthState.AuthSuccess] если код верный,
     * [SecureStore.AuthState.AuthWrongCode] если код неверный,
     * [SecureStore.AuthState.AuthLogin] при ошибке защищенного хранилища.
     */
    fun deletePinCode(code: String) {
        _uiState.update {
            it.copy(
                loading = false,
                error = null
            )
        }
        viewModelScope.launch {
            val authState = execute{
                delay(1000)
                val secureStore = SecureStore()
                val storage = secureStore.storage
                val crypto = secureStore.crypto
                try {
                    // A null unlock means a wrong PIN. It returns before anything is cleared, so
                    // the user can retry.
                    val result = crypto.unlockWithPin(code) ?: return@execute SecureStore.AuthState.AuthWrongCode
                    // A second unlock with the same code that yields null is treated as a store
                    // failure. It takes the catch below and leads to a fresh login.
                    if(crypto.unlockWithPin(code) == null){
                        throw IllegalStateException()
                    }
                    // The crypto preferences are wiped only after the PIN has been confirmed.
                    crypto.preferencesHolder.getPreferences().edit { clear() }
                    ApiRequests.session = Session.parse(result)
                    AppPreferences.getInstance().setAuthData(result)
                }
                catch (_: IllegalStateException){
                    // On a store failure the session is dropped and storage emptied, so only a new
                    // login can restore access.
                    ApiRequests.session = null
                    storage.clear()
                    return@execute SecureStore.AuthState.AuthLogin
                }
                crypto.preferencesHolder.getPreferences().edit { clear() }
                storage.syncState()
                SecureStore.AuthState.AuthSuccess
            }
            when (authState) {
                is RequestResult.SuccessResult -> {
                    when (authState.data) {
                        SecureStore.AuthState.AuthSuccess -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    event = throttleEvent(DeletePinCodeUIState.DeletePinCodeEvent.GoNext)
                                )
                            }
                        }
                        SecureStore.AuthState.AuthLogin -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    event = throttleEvent(DeletePinCodeUIState.DeletePinCodeEvent.Login)
                                )
                            }
                        }
                        SecureStore.AuthState.AuthWrongCode -> {
                            _uiState.update {
                                it.copy(
                                    loading = false,
                                    pinCode = "",
                                    pinCodeModel = it.pinCodeModel.copy(
                                        title = "Неверный PIN-код",
                                        isTyping = 0,
                                        isBiometricVisible = pinStorage.hasBiometricKey() && biometric.isAvailable()
                                    ),
                                )
                            }
                        }
                    }
                }
                is RequestResult.ErrorResult -> {
                    // Other results from execute leave the state unchanged.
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
        // A null cipher skips everything below, so no event is emitted.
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
                    val result = try {
                        data.appCrypto.decryptToken(token)
                    } catch (_: IllegalStateException) {
                        ApiRequests.session = null
                        storage.clear()
                        return@execute DecryptFailed
                    }
                    // The check throws IllegalStateException outside the try above, so a null
                    // token is left to execute instead of returning DecryptFailed.
                    check(result != null)
                    ApiRequests.session = Session.parse(result)
                    AppPreferences.getInstance().setAuthData(result)
                    // Storage is cleared only after the session and auth data have been saved.
                    storage.clear()
                    return@execute DecryptSucceeded
                }
                when (authState) {
                    is RequestResult.SuccessResult -> {
                        _uiState.update {
                            it.copy(
                                event = throttleEvent(DeletePinCodeUIState.DeletePinCodeEvent.GoNext)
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
            val cipher = crypto.createDecryptCipher()
            _uiState.update {
                it.copy(
                    pinCodeModel = it.pinCodeModel.copy(
                        isBiometricVisible = it.pinCode.isEmpty() && biometric.isAvailable()
                    ),
                    event = DeletePinCodeUIState.DeletePinCodeEvent.BiometricPrompt(cipher)
                )
            }
        } catch (ex: Exception) {
            // An invalidated key, for example after biometric re-enrolment, cannot decrypt again.
            // The stored key is cleared so the wrong-code path hides the button, and the user is
            // told why.
            when (ex) {
                is KeyPermanentlyInvalidatedException -> {
                    (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                    _uiState.update {
                        it.copy(
                            showBiometricInvalidationDialog = true
                        )
                    }
                }
                else -> a_2.a.e(ex)
            }
        }
    }
}
