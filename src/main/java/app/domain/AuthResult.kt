/*
 * Outcome of an auth attempt: success, a general error, or a rejected code.
 */
package app.domain

sealed interface AuthResult {
    data object Success : AuthResult
    data class AuthError(val text: String) : AuthResult
    data class WrongCode(val text: String) : AuthResult
}
