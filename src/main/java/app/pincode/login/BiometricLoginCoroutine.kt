/*
 * After a one-second pause, runs the biometric sign-in use case with the cipher the fingerprint
 * prompt unlocked and writes the outcome into the view model's uiStateFlow: an error shows its
 * text and ends loading, Success archives an analytics event and emits GoNext, Login emits Login,
 * and an empty result changes nothing.
 */
package app.pincode.login

import app.common.RequestResult
import app.common.execute
import app.domain.EnterBiometricDataUseCase
import app.pincode.login.PinCodeLoginUIState.PinCodeLoginEvent
import javax.crypto.Cipher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

class BiometricLoginCoroutine(
    private val viewModel: PinCodeLoginViewModel,
    private val cipher: Cipher
) {

    suspend fun run() {
        delay(1000)
        // Each RequestResult case gets its own branch, and only the ErrorResult branch clears
        // loading here.
        when (val result = execute { EnterBiometricDataUseCase().enter(cipher) }) {
            is RequestResult.EmptyResult -> {
                // do nothing
            }
            is RequestResult.ErrorResult -> {
                viewModel.uiStateFlow.update {
                    it.copy(
                        loading = false,
                        error = result.text
                    )
                }
            }
            is RequestResult.SuccessResult -> {
                when (result.data) {
                    EnterBiometricDataUseCase.BiometricEnterResult.Success -> {

                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.archive(Analytics.ArchiveEvent.AUTH_PIN_BIOMETRIC)

                        // GoNext passes through throttleEvent before it is placed in the state,
                        // while the Login branch below sets its event directly.
                        viewModel.uiStateFlow.update {
                            it.copy(
                                event = viewModel.throttleEvent(PinCodeLoginEvent.GoNext)
                            )
                        }
                    }
                    EnterBiometricDataUseCase.BiometricEnterResult.Login -> {
                        viewModel.uiStateFlow.update {
                            it.copy(
                                event = PinCodeLoginEvent.Login
                            )
                        }
                    }
                }
            }
        }
    }

}
