/*
 * Sends coroutine blocks to the common scheduler at TaskDefaults.unconfinedPriority, with the last
 * argument false for normal dispatch and true for yields. limitedParallelism checks its argument
 * through Parallelism.check, then either returns this object or defers to CoroutineDispatcher's
 * limited view.
 */
package dispatch

import concurrency.Parallelism
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

object UnconfinedDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Schedulers.common.scheduler.dispatch(block, TaskDefaults.unconfinedPriority, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        Schedulers.common.scheduler.dispatch(block, TaskDefaults.unconfinedPriority, true)
    }

    @ExperimentalCoroutinesApi
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        Parallelism.check(parallelism)
        // A request at or above TaskDefaults.maxParallelism gains nothing from limiting, so this
        // object is returned. For example, with a maximum of 64, asking for 64 or 100 returns this
        // object, while asking for 8 gets the base implementation's limited dispatcher.
        return if (parallelism >= TaskDefaults.maxParallelism) this else super.limitedParallelism(parallelism)
    }
}
