/*
 * A contract for asking whether the user is currently authenticated.
 */
package app.navhost

interface AuthChecker {
    fun isAuthenticated(): Boolean
}
