package app.channel

import kotlinx.coroutines.CoroutineScope

/**
 * Scope of a producer coroutine.
 */
public interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {
    /**
     * Returns the producer coroutine that backs this scope.
     */
    public fun asProducer(): ProducerChannel<*>
}
