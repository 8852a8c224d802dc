package app.navhost

interface AuthChecker {
    val isAuthenticated: Boolean
}
