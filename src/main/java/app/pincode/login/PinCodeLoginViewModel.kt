/*
 * Keeps the PIN login screen's state in one MutableStateFlow that this view model,
 * EnterPinCoroutine and BiometricLoginCoroutine all update, and exposes it read-only as uiState.
 * Key presses build a four-digit code and hand it to EnterPinCoroutine. The fingerprint path
 * builds a decrypt cipher, emits a BiometricPrompt event and, on success, passes the cipher to
 * BiometricLoginCoroutine. Events stay in the state until refresh or consumeNavigation clears
 * them.
 */
package app.pincode.login

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.lifecycle.viewModelScope
import app.common.AppPreferences
import app.common.errorMessage
import app.logging.Logger2
import app.pincode.login.PinCodeLoginUIState.PinCodeLoginEvent
import app.navhost.BaseViewModel
import app.repository.ApiRequests
import app.repository.AppBiometric
import app.repository.BiometricTokenStore as AppCrypto
import app.repository.PinSettings
import app.repository.SessionRepository
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PinCodeLoginViewModel : BaseViewModel() {

    /**
     * The crypto and biometric singletons must both be set up before this view model is built, and
     * a missing one makes construction throw.
     */
    private val cryptoManager = AppCrypto.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppCrypto init method calls before using it")
    val biometricManager = AppBiometric.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AppBiometric init method calls before using it")
    /**
     * Unlike those two, the PIN settings singleton is created and stored here when it is absent.
     */
    val sessionManager = PinSettings.instance ?: run {
        val repo = PinSettings()
        PinSettings.instance = repo
        repo
    }

    /**
     * The greeting is computed once, when the state is created, from the current hour and the
     * stored user name; a null name adds nothing after the greeting.
     */
    val uiStateFlow = AppPreferences.getInstance().let { prefs ->
        MutableStateFlow(
            PinCodeLoginUiState(
                greetings = run {
                    val date = Date()
                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    // Hours 0–5 give the night greeting, 6–11 morning, 12–17 day and 18–23
                    // evening, so at 14:30 the hour is 14 and the day greeting is used.
                    val greeting = when (calendar.get(Calendar.HOUR_OF_DAY)) {
                        in 0..5 -> "Доброй ночи"
                        in 6..11 -> "Доброе утро"
                        in 12..17 -> "Добрый день"
                        else -> "Добрый вечер"
                    }
                    val user = prefs.userName?.let { ", $it" }.orEmpty()

                    greeting + user
                },
                avatar = prefs.userIcon
            )
        )
    }
    val uiState = uiStateFlow.asStateFlow()

    fun resetPin() {
        uiStateFlow.update {
            it.copy(
                showBiometricInvalidationDialog = false,
                forgotPinDialog = false,
                error = null
            )
        }
    }

    var failedAttempts = 0

    /**
     * Clears the pending event once the screen has handled it, and consumeNavigation calls this.
     */
    override fun refresh() {
        this.uiStateFlow.update {
            it.copy(
                event = null
            )
        }
    }

    /**
     * Shows loading at once, then after a one-second pause clears PIN settings, the stored session
     * and the API session before emitting Login. A failure ends loading and shows the error
     * instead.
     */
    fun onLogoutClick() {
        uiStateFlow.update {
            it.copy(
                loading = true
            )
        }
        viewModelScope.launch {
            delay(1000)

            try {
                (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clear()

                //очищаем данные сессии
                val profileRepository = SessionRepository.instance
                    ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
                profileRepository.clearSession()

                ApiRequests.setSession(null)

                this@PinCodeLoginViewModel.uiStateFlow.update {
                    it.copy(
                        loading = false,
                        event = PinCodeLoginEvent.Login
                    )
                }
            } catch (ce: CancellationException) {
                Logger2.debug(ce)
            } catch (ex: Exception) {
                Logger2.error(ex)
                this@PinCodeLoginViewModel.uiStateFlow.update {
                    it.copy(
                        loading = false,
                        error = ex.errorMessage
                    )
                }
            }
        }
    }

    /**
     * Builds a decrypt cipher and hands it to the screen in a BiometricPrompt event. The confirm
     * key stays enabled only while no digits have been typed and biometrics is available.
     */
    fun startBiometricAuth() {
        try {
            val cipher = cryptoManager.createDecryptCipher()!!
            uiStateFlow.update {
                it.copy(
                    pinCodeModel = it.pinCodeModel.copy(
                        canConfirm = it.code.isEmpty() && biometricManager.isAvailable()
                    ),
                    event = PinCodeLoginEvent.BiometricPrompt(cipher)
                )
            }
        } catch (ex: Exception) {
            // A key the platform has permanently invalidated, as after a change in enrolled
            // fingerprints, is cleared and the user is told. Any other failure, including a null
            // cipher hitting the !! above, is only logged.
            if (ex is KeyPermanentlyInvalidatedException) {
                //Вход по отпечатку оключаем
                (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                uiStateFlow.update {
                    it.copy(
                        showBiometricInvalidationDialog = true
                    )
                }
            } else {
                Logger2.error(ex)
            }
        }
    }

    init {
        // After a one-second pause, biometric sign-in is offered only if it is enabled in
        // settings. If the device can no longer provide it, the stored key is cleared and the
        // invalidation dialog is shown.
        viewModelScope.launch {

            delay(1000)

            val sessionState = sessionManager.state.value

            if (sessionState.isBiometricEnabled) {
                when {
                    biometricManager.isAvailable() -> {

                        startBiometricAuth()
                    }
                    else -> {
                        (PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }).clearBiometricKey()
                        uiStateFlow.update {
                            it.copy(
                                showBiometricInvalidationDialog = true,
                            )
                        }
                    }
                }
            }
        }
    }

    /** A digit: four make the PIN, which is then checked (EnterPinCoroutine). */
    fun onKeyClick(digit: Int) {
        // Input is ignored while loading or once four digits are in. With code "123", pressing 4
        // gives "1234", fills four dots, sets loading and starts the check, so later presses
        // return early.
        val state = uiStateFlow.value
        if (state.loading || state.code.length >= 4) return
        val code = state.code + digit
        uiStateFlow.update { it.copy(code = code, loading = code.length == 4, pinCodeModel = it.pinCodeModel.copy(filled = code.length, canConfirm = false)) }
        if (code.length == 4) viewModelScope.launch { EnterPinCoroutine(code, this@PinCodeLoginViewModel).run() }
    }

    /** The «Забыли код?» key: asks whether to sign in by phone (onLogoutClick). */
    fun onLeftButtonClick() = uiStateFlow.update { it.copy(forgotPinDialog = true) }

    /** The fingerprint key: the biometric prompt again. */
    fun onRightButtonClick() = startBiometricAuth()

    fun consumeNavigation() = refresh()

    fun dismissDialog() = resetPin()

    fun showBiometricInvalidationDialog() = uiStateFlow.update { it.copy(showBiometricInvalidationDialog = true) }

    fun showError(message: String) = uiStateFlow.update { it.copy(error = message) }

    /** The fingerprint prompt's success: loading while the cipher opens the session (loginWithBiometrics). */
    fun login(cipher: javax.crypto.Cipher) {
        uiStateFlow.update { it.copy(loading = true) }
        viewModelScope.launch { loginWithBiometrics(cipher) }
    }

    /** The cipher the fingerprint unlocked opens the session kept under it (BiometricLoginCoroutine). */
    suspend fun loginWithBiometrics(cipher: javax.crypto.Cipher) = BiometricLoginCoroutine(this, cipher).run()
}
