package app.channel

import kotlinx.coroutines.Waiter

/**
 * Wraps a [Waiter].
 * @param node the wrapped waiter.
 */
internal class WaiterWrapper(@JvmField val node: Waiter) {
    /**
     * The label text is fixed; only the wrapped waiter's text varies.
     */
    override fun toString(): String = "WaiterEB($node)"
}
