package app.channel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.selects.SelectClause

/**
 * Receiving side of a channel.
 *
 * @param E The type of elements in the channel.
 */
public interface ChannelIterable<E> {
    /**
     * Cancels receiving with the given optional cause.
     *
     * @param cause The optional cause of the cancellation.
     */
    public fun cancel(cause: CancellationException?)

    /**
     * Returns the select clause for receiving from this channel.
     */
    public fun getOnReceive(): SelectClause

    /**
     * Tries to take the next element without suspending.
     */
    public fun pollValue(): E?

    /**
     * Suspends until it is known whether another element can be received.
     */
    public suspend fun hasNext(): Boolean

    /**
     * Returns an iterator for the elements.
     */
    public operator fun iterator(): ChannelIterator<E>

    /**
     * Suspends until the next element is received and returns it.
     */
    public suspend operator fun next(): E

}
