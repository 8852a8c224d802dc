/*
 * Holds the paused state of VehicleRepositoryImpl.getDrivewayStatus. Each resumption stores the
 * result, flags label and calls getDrivewayStatus again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.VehicleRepositoryImpl", f = "VehicleRepositoryImpl.kt", l = [168], m = "getDrivewayStatus")
internal class DrivewayStatusContinuation(
    private val repository: VehicleRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the low bits and sets the top one, so label 2 becomes Int.MIN_VALUE + 2.
        this.label = label or Int.MIN_VALUE
        return repository.getDrivewayStatus(null, this)
    }
}
