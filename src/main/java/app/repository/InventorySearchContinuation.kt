/*
 * Holds the paused state of InventoryRepositoryImpl.search. Each resumption stores the result,
 * flags label and re-enters search with null for both plain arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.InventoryRepositoryImpl", f = "InventoryRepositoryImpl.kt", l = [150], m = "search")
internal class InventorySearchContinuation(
    private val repository: InventoryRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is added: label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return repository.search(null, null, this)
    }
    var repositoryRef: InventoryRepositoryImpl? = null
}
