/*
 * Sends every coroutine block to a Scheduler assigned after construction; a dispatch before
 * scheduler is set throws UninitializedPropertyAccessException. Both overrides are final, so
 * subclasses cannot reroute them.
 */
package dispatch

import Ua.h0_2
import kotlin.coroutines.CoroutineContext

open class ScheduledDispatcher : h0_2() {
    lateinit var scheduler: Scheduler

    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Yielded blocks are marked with tailDispatch = true; plain dispatches use the scheduler's
        // default for that parameter.
        scheduler.dispatch(block, tailDispatch = true)
    }
}
