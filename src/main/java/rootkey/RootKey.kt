/*
 * A NamedValue whose value is always "_root_". Every RootKey equals every other and all share one
 * hash code, so any instance works as the same key.
 */
package rootkey

class RootKey() : NamedValue {
    override val value: String
        get() = "_root_"

    override fun toString() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RootKey) return false

        return true
    }

    override fun hashCode(): Int {
        return -1466499394
    }

    /**
     * The marker argument is ignored. This builds the same key as the no-argument constructor.
     */
    constructor(marker: Int) : this()
}
