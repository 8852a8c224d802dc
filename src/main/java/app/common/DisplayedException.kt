package app.common

/**
 * An error whose message is meant for the user: execute shows it as the error text.
 */
class DisplayedException(message: String) : Exception(message) {
    val displayedMessage: String = message
}
