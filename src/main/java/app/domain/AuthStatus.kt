package app.domain

/** The client's registration state from the old API's ClientStatus (0..3), or a login the server reset. */
enum class AuthStatus {
    USER_NOT_CREATED,
    DATA_IN_WORK,
    REGISTERED,
    REGISTRATION_REFUSED,
    NEED_AUTHORIZATION;

    companion object {
        /** The profile settings' names: no personal data yet (a new client), and data accepted. */
        val DATA = USER_NOT_CREATED
        val DATA_OK = REGISTERED
    }
}
