/*
 * Holds the paused state of InventoryRepositoryImpl.searchNomenclature. On resumption it stores
 * the result, flags label and calls searchNomenclature again with null, null, 0, 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.InventoryRepositoryImpl", f = "InventoryRepositoryImpl.kt", l = [226], m = "searchNomenclature")
internal class NomenclatureSearchContinuation(
    private val repository: InventoryRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits survive and the top bit is set, so label 3 becomes Int.MIN_VALUE + 3.
        this.label = label or Int.MIN_VALUE
        return repository.searchNomenclature(null, null, 0, 0, this)
    }
    var repositoryRef: InventoryRepositoryImpl? = null
}
