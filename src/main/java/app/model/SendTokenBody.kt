/*
 * Wraps a single token string; two bodies are equal exactly when their tokens are, and the hash is
 * the token's hash.
 */
package app.model

class SendTokenBody(private val token: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendTokenBody) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "SendTokenBody(token=$token)"
    }
}
