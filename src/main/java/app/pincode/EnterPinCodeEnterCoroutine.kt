/*
 * Handles a submitted PIN on the pin-entry view model, branching on args.mode after a one-second
 * pause. NORMAL mode passes the PIN to EnterPinCodeUseCase, while BIOMETRIC mode uses it to derive
 * a secret key and build a biometric cipher. Both paths run inside execute and map the
 * RequestResult onto state via state.update, yielding an error dialog, a throttled event or a
 * reset pin pad.
 */
package app.pincode

import app.common.execute
import pincode.EnterPinCodeViewModel
import pincode.EnterPinCodeUIState.Dialog
import pincode.EnterPinCodeUIState.Event
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import kotlinx.coroutines.flow.update
import app.domain.BiometricResult
import app.domain.EnterPinCodeUseCase
import app.repository.AppBiometric
import app.repository.AppCrypto
import kotlinx.coroutines.delay
import javax.crypto.SecretKey
import ru.zennetix.ui.pincode.update.EnterPinCodeMode

internal suspend fun EnterPinCodeViewModel.enterPin(pin: String) {
    // Pauses one second before any work; delay is cancellable, so cancelling the calling coroutine
    // here stops the attempt before the use case or crypto runs.
    delay(1000L)

    when (args.mode) {
        EnterPinCodeMode.NORMAL -> {
            execute {
                EnterPinCodeUseCase().enter(pin)
            }.apply {
                when (this) {
                    EmptyResult -> Unit

                    is ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.Error) }

                    is SuccessResult<EnterPinCodeUseCase.PinCodeResult> -> when (data) {
                        EnterPinCodeUseCase.PinCodeResult.Login -> state.update {
                            it.copy(event = throttleEvent(Event.Login))
                        }

                        EnterPinCodeUseCase.PinCodeResult.Success -> state.update {
                            it.copy(loading = false, event = throttleEvent(Event.GoNext(mode = args.mode)))
                        }

                        // Wrong PIN resets the pad: the title is replaced, filled drops to 0 and
                        // code is emptied so the next entry starts fresh; canConfirm is true only
                        // when biometrics are enabled in pinStorage and biometric.isAvailable()
                        // returns true.
                        EnterPinCodeUseCase.PinCodeResult.WrongCode -> state.update {
                            it.copy(
                                loading = false,
                                pinCodeModel = it.pinCodeModel.copy(
                                    title = "Неверный PIN-код",
                                    filled = 0,
                                    canConfirm = pinStorage.state.value.isBiometricEnabled && biometric.isAvailable(),
                                    showButton = true,
                                ),
                                code = "",
                            )
                        }
                    }
                }
            }
        }

        EnterPinCodeMode.BIOMETRIC -> {
            execute {
                // Checked first, so no cipher or key work happens when biometrics are unavailable.
                if (!AppBiometric.instance!!.isAvailable()) return@execute BiometricResult.Reject

                // A null cipher skips the let and reaches the elvis at the end, yielding Reject.
                AppCrypto.instance!!.createBiometricCipher()?.let { cipher ->
                    try {
                        // A null result or a null key leaves this let without returning, so
                        // control reaches WrongCode; only a non-null key together with the cipher
                        // gives Success.
                        AppCrypto.instance!!.deriveKeyAndDecrypt(pin)?.let { (_, key) ->
                            (key as SecretKey?)?.let { return@execute BiometricResult.Success(it, cipher) }
                        }

                        BiometricResult.WrongCode
                    } catch (e: IllegalStateException) {
                        // An IllegalStateException from key derivation is treated as needing a
                        // fresh login rather than as a wrong PIN.
                        BiometricResult.Login
                    }
                } ?: BiometricResult.Reject
            }.apply {
                when (this) {
                    EmptyResult -> Unit

                    is ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.Error) }

                    is SuccessResult<BiometricResult> -> when (data) {
                        BiometricResult.Login -> state.update {
                            it.copy(loading = false, event = throttleEvent(Event.Login))
                        }

                        BiometricResult.Reject -> state.update { it.copy(loading = false) }

                        is BiometricResult.Success -> {
                            // Stored before the state update, so the key is already on the view
                            // model when the CreateBiometricPrompt event carrying the cipher is
                            // emitted.
                            secretKey = data.key

                            state.update {
                                it.copy(
                                    loading = false,
                                    event = throttleEvent(Event.CreateBiometricPrompt(data.cipher)),
                                )
                            }
                        }

                        // Same pad reset as the NORMAL WrongCode branch; keep the two consistent
                        // when changing either.
                        BiometricResult.WrongCode -> state.update {
                            it.copy(
                                loading = false,
                                pinCodeModel = it.pinCodeModel.copy(
                                    title = "Неверный PIN-код",
                                    filled = 0,
                                    canConfirm = pinStorage.state.value.isBiometricEnabled && biometric.isAvailable(),
                                    showButton = true,
                                ),
                                code = "",
                            )
                        }
                    }
                }
            }
        }
    }
}
