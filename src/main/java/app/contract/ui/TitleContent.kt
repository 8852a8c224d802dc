/*
 * Card body for the vehicle section. It shows a heading, then VehicleInfo for details.vehicle.
 */
package app.contract.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.VehicleInfo
import app.common.bottomPadding
import app.common.topPadding
import app.contract.ui.EmployeeParkingPlaceUIState.Data as ParkingPlaceData
import app.style.TextStyles

class TitleContent(private val details: ParkingPlaceData) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        run {
            val modifier = Modifier
            BasicText("Автомобиль", modifier = modifier.topPadding(0.dp), style = TextStyles.body)
            // The 10 dp bottom padding is handed to VehicleInfo as its modifier, so the space
            // below the vehicle details is applied by that composable.
            val bottomPadding = modifier.bottomPadding(10.dp)
            VehicleInfo(details.vehicle, bottomPadding)
        }
    }

}
