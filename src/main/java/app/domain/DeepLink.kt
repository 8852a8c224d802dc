/*
 * A link's text, held as one of two kinds: Primary or Secondary.
 */
package app.domain

sealed class DeepLink(open val text: String) {
    class Primary(text: String) : DeepLink(text)
    class Secondary(text: String) : DeepLink(text)
}
