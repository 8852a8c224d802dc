package app.channel

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the channel of this producer is closed, then invokes [block].
 * [block] also runs when the wait is cancelled or fails.
 *
 * @param block The action to run once the wait ends.
 * @throws IllegalStateException If not invoked from the producer's own context.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer's own coroutine may wait here; a call from any other context is rejected
    // before suspending.
    if (kotlin.coroutines.coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs after a normal close, a cancellation or a failure alike, since it sits in finally.
        block()
    }
}
