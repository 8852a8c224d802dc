/*
 * Holds addToFavorite's suspension state; invokeSuspend saves the result and calls addToFavorite
 * again with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [EmployeeRepositoryImpl.addToFavorite]. */
class AddToFavoriteContinuation3(
    val repository: EmployeeRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, so the low bits of label stay unchanged.
        this.label = this.label or Int.MIN_VALUE
        return repository.addToFavorite(null, this as Continuation<Unit>)
    }
}
