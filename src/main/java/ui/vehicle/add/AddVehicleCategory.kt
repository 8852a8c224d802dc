package ui.vehicle.add

import kotlinx.serialization.Serializable

@Serializable
data object AddVehicleCategory {
    /**
     * Returns the bare object name, so the text stays fixed.
     */
    override fun toString(): String = "AddVehicleCategory"
}
