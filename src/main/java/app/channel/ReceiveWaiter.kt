package app.channel

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

/**
 * A waiter for a receive operation that is resumed with a [ChannelResult].
 *
 * @param E The type of the value to be received.
 * @property continuation The continuation that is waiting for the result.
 */
internal class ReceiveWaiter<E>(
    @JvmField val continuation: CancellableContinuationImpl<ChannelResult<E>>
) : Waiter {
    /**
     * Cancellation of the waiting slot goes straight to the continuation, with the same segment
     * and slot index.
     */
    override fun Segment<*>.invokeOnCancellation(index: Int) {
        with(continuation) { invokeOnCancellation(index) }
    }
}
