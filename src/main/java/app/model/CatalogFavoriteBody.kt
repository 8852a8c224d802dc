/*
 * Wraps a single uid string, and its equality, hash and text form all come from that uid alone.
 */
package app.model

class CatalogFavoriteBody(private val uid: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogFavoriteBody) return false

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString(): String {
        return "CatalogFavoriteBody(uid=$uid)"
    }
}
