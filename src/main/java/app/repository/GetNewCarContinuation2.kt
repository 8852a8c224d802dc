/*
 * Holds getNewCar's state between suspensions, with fields for a catalog and a car id;
 * invokeSuspend saves the result and calls getNewCar again with null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [MotoCatalogRepositoryImpl.getNewCar]. */
class GetNewCarContinuation2(
    val repository: MotoCatalogRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var catalog: MotoCatalogRepositoryImpl? = null

    var carId: String? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, so label's low bits stay unchanged.
        this.label = this.label or Int.MIN_VALUE
        return repository.getNewCar(null, false, this as Continuation<Unit>)
    }
}
