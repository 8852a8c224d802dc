package app.domain

/**
 * The text comes through the constructor. The subclasses only tag which kind it is.
 */
sealed class TextResult(open val text: String) {
    class Primary(text: String) : TextResult(text)
    class Secondary(text: String) : TextResult(text)
}
