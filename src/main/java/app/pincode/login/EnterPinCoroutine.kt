/*
 * Checks a four-digit PIN after a one-second pause and writes the result into the view model's
 * uiStateFlow. A wrong PIN becomes an IllegalArgumentException, and its catch branch counts
 * failures and signs out on the third one. UnauthorizedException emits Login, and any other
 * exception shows its message.
 */
package app.pincode.login

import app.common.errorMessage
import app.domain.EnterPinCodeUseCase
import app.logging.Logger2
import app.pincode.login.PinCodeLoginUIState.PinCodeLoginEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import api.response.UnauthorizedException

class EnterPinCoroutine(private val pin: String, private val viewModel: PinCodeLoginViewModel) {

    suspend fun run() {
        try {
            delay(1000)
            // Any result other than Success is thrown as IllegalArgumentException so that it
            // reaches the failure branch, and one thrown by the use case itself is counted the
            // same way.
            if (EnterPinCodeUseCase().enter(pin) != EnterPinCodeUseCase.PinCodeResult.Success) throw IllegalArgumentException("неверный PIN-код")

            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.archive(Analytics.ArchiveEvent.AUTH_PIN_APPROVE)

            viewModel.uiStateFlow.update {
                it.copy(
                    loading = false,
                    event = PinCodeLoginEvent.GoNext
                )
            }
        } catch (ce: CancellationException) {
            Logger2.debug(ce)
            // Handle the cancellation when the scope or a job is cancelled
        } catch (ex: IllegalArgumentException) {
            // The counter lives on the view model, so it persists across attempts: from 2, this
            // failure makes it 3 and signs out.
            viewModel.failedAttempts++
            if (viewModel.failedAttempts >= 3) {
                viewModel.onLogoutClick()
            } else {
                val message = "неверный PIN-код"
                // The typed code and filled dots reset to empty, and the confirm key is offered
                // again only when biometrics is both enabled in settings and available on the
                // device.
                viewModel.uiStateFlow.update {
                    it.copy(
                        loading = false,
                        code = "",
                        pinCodeModel = it.pinCodeModel.copy(
                            title = message,
                            filled = 0,
                            showButton = true,
                            canConfirm = viewModel.sessionManager.state.value.isBiometricEnabled && viewModel.biometricManager.isAvailable()
                        )
                    )
                }
            }
        } catch (ex: UnauthorizedException) {
            viewModel.uiStateFlow.update {
                it.copy(
                    event = PinCodeLoginEvent.Login
                )
            }
        } catch (ex: Exception) {
            Logger2.error(ex)
            viewModel.uiStateFlow.update {
                it.copy(
                    loading = false,
                    error = ex.errorMessage
                )
            }
        }
    }

}
