package app.core

/**
 * Forwards every state emitted by [StateHolder] to the [assign] callback.
 *
 * The collection never completes on its own; values are forwarded in emission order.
 *
 * @param holder source that exposes the state flow.
 * @param assign sink invoked for each incoming state.
 */
internal tailrec suspend fun stateForward(holder: StateHolder, assign: (State0) -> Unit) {
    // Suspends until the caller is cancelled; each state reaches assign before the next is
    // collected.
    holder.session.channel.stateFlow.collect { state ->
        assign(state)
    }
}
