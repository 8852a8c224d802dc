package app.core

import android.app.Activity

/**
 * Collects the shared event flow and passes each value to [touchLayout].
 *
 * The collection never completes on its own.
 *
 * @param exchange provider of the shared event flow.
 * @param touchLayout callback invoked for each collected value.
 */
internal tailrec suspend fun request(exchange: DelegatingProvider, touchLayout: (Activity?) -> Unit) {
    // Never ends on its own; the caller cancels it. Null activities are passed on as they are.
    exchange.delegate.channel.sharedFlow.collect { collect ->
        touchLayout(collect)
    }
}
