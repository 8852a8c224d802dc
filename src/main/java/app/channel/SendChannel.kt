package app.channel

/**
 * Interface for sending elements of type [E] to a channel.
 *
 * @param E the type of elements that can be sent to this channel.
 */
public interface SendChannel<in E> {

    /**
     * Tries to add [element] to the channel without suspending.
     *
     * @param element The [E] to be offered to the channel.
     * @return A [ChannelResult] indicating the success or failure of the operation.
     */
    public fun trySend(element: E): ChannelResult<Unit>

    /**
     * Sends the E element to the channel, suspending the coroutine if needed.
     * @param element the E element to be sent.
     */
    public suspend fun send(element: E)

    /**
     * Returns `true` if the channel is closed for send operations.
     */
    public val isClosedForSend: Boolean

    /**
     * Registers a handler that is invoked when the channel is closed.
     *
     * @param handler A function that will be called with the cause of the closure, if any.
     */
    public fun invokeOnClose(handler: (Throwable?) -> Unit)

    /**
     * Defaults closes a BroadcastChannel through closeInternal with a null cause and false as the
     * second flag. ProducerChannel calls it when the producer completes normally, so a finished
     * producer's channel ends without an error.
     */
    public companion object Defaults {
        /**
         * Closes the specified channel without a cause.
         *
         * @param element The channel to close.
         * @return `true` if the channel was closed by this call, `false` otherwise.
         */
        public fun close(element: BroadcastChannel<*>): Boolean = element.closeInternal(null, false)
    }
}
