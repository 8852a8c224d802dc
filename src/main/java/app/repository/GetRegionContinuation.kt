/*
 * Holds getRegion's state across suspensions; invokeSuspend records the result, sets label's sign
 * bit and calls getRegion again with false and itself. The file-level suppression permits
 * extending the library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [RegionRepositoryImpl.getRegion]. */
class GetRegionContinuation(val repository: RegionRepositoryImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var regionSource: RegionRepositoryImpl? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = (this.label or Int.MIN_VALUE)
        return repository.getRegion(false, this as Continuation<Unit?>)
    }
}
