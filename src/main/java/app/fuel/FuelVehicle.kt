package app.fuel

import androidx.compose.ui.graphics.Color
import app.style.AppColors
import app.ui3.CarNumberModel
import app.ui3.EmployeeModel

/** A car in the fuel requests: its request number, state, plate and the employees on it. */
data class FuelVehicle(
    val id: String,
    val status: VehicleStatus,
    val number: CarNumberModel,
    val employees: List<EmployeeModel>,
) {
    enum class VehicleStatus(val title: String, val color: Color) {
        REQUEST("Заявка", AppColors.accent),
        FUELED_UP("Заправлен", AppColors.positive),
    }
}
