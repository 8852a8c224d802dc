package ui.vehicle.add

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zennetix.ui.vehicle.AddVehicleType

/**
 * The fixed serial name keeps encoded data readable if the class moves packages.
 */
@Serializable
@SerialName("ru.zennetix.ui.vehicle.AddVehicleData")
data class AddVehicleData(val type: AddVehicleType, val value: String)
