/*
 * Completes biometric unlock with a Cipher by decrypting the stored biometric key, turning the
 * result into a token and installing a parsed Session on ApiRequests. Success leads to GoNext;
 * Login, WrongCode and ErrorResult each emit a throttled Login event, while EmptyResult changes
 * nothing.
 */
package app.pincode

import app.common.execute
import pincode.EnterPinCodeViewModel
import pincode.EnterPinCodeUIState.Event
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import kotlinx.coroutines.flow.update
import app.domain.AuthState
import app.auth.Session
import app.repository.ApiRequests
import app.repository.AppCrypto
import app.repository.PinSettings
import javax.crypto.Cipher

suspend fun EnterPinCodeViewModel.handle(cipher: Cipher) {
    execute {
        // doFinal runs the cipher over the stored biometric key bytes; its output is the input to
        // decryptToken.
        val decrypted = cipher.doFinal(AppCrypto.instance!!.getBiometricKey())

        val token = try {
            AppCrypto.instance!!.decryptToken(decrypted) ?: return@execute AuthState.WrongCode
        } catch (e: IllegalStateException) {
            ApiRequests.setSession(null)
            PinSettings.instance!!.clear()
            return@execute AuthState.Login
        }
        ApiRequests.setSession(Session.parse(token))
        AuthState.Success
    }.apply {
        when (this) {
            EmptyResult -> Unit

            is ErrorResult -> state.update { it.copy(event = throttleEvent(Event.Login)) }

            is SuccessResult<AuthState> -> when (data) {
                AuthState.Login -> state.update { it.copy(event = throttleEvent(Event.Login)) }

                AuthState.Success -> state.update { it.copy(event = throttleEvent(Event.GoNext(mode = args.mode))) }

                AuthState.WrongCode -> state.update { it.copy(event = throttleEvent(Event.Login)) }
            }
        }
    }
}
