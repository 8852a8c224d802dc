package app.common

/**
 * A one-time event carried in a state flow: whoever handles [source] first sets [loading], so a
 * later collection of the same state does not handle it again.
 */
class StateHolder<T>(@JvmField val source: T?) {
    @JvmField
    var loading: Boolean = false
}

/** The one-time event under the name the R8-merged adapters use. */
typealias OneTimeEvent<T> = StateHolder<T>
