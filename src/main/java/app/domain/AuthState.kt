/*
 * Three singleton states, so a when over AuthState needs no else.
 */
package app.domain

// Все возможные состояния
sealed interface AuthState {
    data object Login : AuthState
    data object Success    : AuthState
    data object WrongCode      : AuthState
}
