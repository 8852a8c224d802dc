/*
 * Holds a user's id, name, optional picture and count, which outside code can read but not assign,
 * and compares users by all four values.
 */
package app.inventory4

class User {
    var id: Long = 0L
        private set

    /**
     * Reading name before it is assigned throws UninitializedPropertyAccessException, and so do
     * equals, hashCode and toString.
     */
    lateinit var name: String
        private set

    var picture: String? = null
        private set

    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (picture != other.picture) return false
        if (count != other.count) return false
        return true
    }

    /**
     * Hashes the same four fields as equals, in the same order, with a factor of 31, so equal
     * users get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(id=$id, name=$name, picture=$picture, count=$count)"
    }
}
