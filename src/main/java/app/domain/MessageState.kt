/*
 * Wraps a message text, tagged as either primary or secondary.
 */
package app.domain

sealed class MessageState(val text: String) {
    class PrimaryMessage(text: String) : MessageState(text)
    class SecondaryMessage(text: String) : MessageState(text)
}
