/*
 * Checks an SMS code and maps the response to an AuthResult. An error whose message starts with
 * the wrong-code prefix, ignoring case, gives WrongCode; any other error gives AuthError. On
 * success it builds a session from the bearer and refresh tokens, installs it for API requests and
 * stores it as JSON.
 */
package app.domain

import app.common.AppPreferences
import app.repository.AuthRepository
import app.repository.ApiRequests
import app.auth.MtsIdAuthResult
import app.auth.Session

class SmsAuthUseCase {
    /**
     * Construction throws unless AuthRepository.instance is set first.
     */
    private val authRepository = AuthRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AuthRepositoryImpl init method calls before using it")
    private val authStorage = AppPreferences.getInstance()

    suspend fun verifySmsCode(phone: String, code: Int): AuthResult {
        val response = authRepository.refreshToken(phone, code)
        return response.error?.let {
            if (it.message.startsWith("Неверный код SMS", ignoreCase = true)) {
                AuthResult.WrongCode(it.message)
            } else {
                AuthResult.AuthError(it.message)
            }
        } ?: run {
            // A payload of another type throws ClassCastException here.
            val data = response.requireData() as MtsIdAuthResult
            // A status other than complete, or a null bearer or refresh token, throws
            // IllegalStateException rather than returning AuthError.
            check(data.status == "complete")

            val tokens = Session.Tokens(
                token = checkNotNull(data.bearer),
                refresh = checkNotNull(data.refresh)
            )

            val session = Session(tokens)
            ApiRequests.setSession(session)
            authStorage.setAuthData(session.toJson())

            AuthResult.Success
        }
    }
}
