/*
 * Holds the paused state of VehicleRepositoryImpl.getVehicle. Each resumption keeps the result,
 * flags label and calls getVehicle again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "ru.zennetix.data.VehicleRepositoryImpl", f = "VehicleRepositoryImpl.kt", l = [133], m = "getVehicle")
internal class VehicleContinuation(
    private val repository: VehicleRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the rest, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return repository.getVehicle(null, this)
    }
}
