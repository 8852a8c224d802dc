/*
 * Carries the paused state of DealCalculatorRepositoryImpl.approve. On resumption it keeps the
 * result, flags label and calls approve again with null for both plain arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.DealCalculatorRepositoryImpl", f = "DealCalculatorRepositoryImpl.kt", l = [45], m = "approve")
internal class ApproveContinuation(
    private val repository: DealCalculatorRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and leaves the low bits as they are: label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return repository.approve(null, null, this)
    }
}
