/*
 * Ties a producer coroutine to its broadcast channel: normal completion closes the channel without
 * a cause, and cancellation closes it with that cause.
 */
package app.channel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.handleCoroutineException

/**
 * Coroutine behind a [ProducerScope]; closes its channel when it completes.
 */
class ProducerChannel<E>(
    context: CoroutineContext,
    channel: BroadcastChannel<E>,
    paused: Boolean,
    active: Boolean
) : AbstractChannel<E>(context, channel, paused, active), ProducerScope<E> {

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // closeInternal returns false when this call did not close the channel, and an unhandled
        // cause is then passed to the context's exception handler.
        if (!channel.closeInternal(cause, false) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onCompleted(value: Unit) {
        SendChannel.Defaults.close(channel)
    }

    override fun asProducer(): ProducerChannel<E> {
        return this
    }

}
