/*
 * Registers a login and password with the auth repository and turns the response into an
 * AuthResult. On success, the returned bearer and refresh tokens become the live API session and
 * are also saved as JSON in preferences.
 */
package app.domain

import app.auth.Session
import app.common.AppPreferences
import app.repository.ApiRequests
import app.repository.AuthRepositoryImpl

class AuthWithCodeBaseUseCase {
    private val authRepository = AuthRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check AuthRepositoryImpl init method calls before using it")
    private val preferences = AppPreferences.getInstance()

    suspend fun authorize(login: String, password: String): AuthResult {
        val response = authRepository.register(login, password)
        val error = response.error
        // A failure whose message contains the wrong-SMS-code text, matched case-insensitively,
        // becomes WrongCode so callers can tell it apart from any other AuthError.
        return if (error == null) {
            val result = response.requireData()
            val session = Session(Session.Tokens(result.bearer, result.refresh))
            ApiRequests.setSession(session)
            preferences.setAuthData(session.toJson())
            AuthResult.Success
        } else {
            val message = error.message
            if (message.contains("Неверный код SMS", ignoreCase = true))
                AuthResult.WrongCode(message)
            else
                AuthResult.AuthError(message)
        }
    }
}
