/*
 * Runnable that, when run, passes the dispatcher and Unit to continuation.C.
 */
package app.dispatch2

import Ua.j_2

class DispatchTask(
    @JvmField val continuation: j_2,
    @JvmField val dispatcher: HandlerMainDispatcher,
) : Runnable {
    override fun run() {
        continuation.C(dispatcher, Unit)
    }
}
