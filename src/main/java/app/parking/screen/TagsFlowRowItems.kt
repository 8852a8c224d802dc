/*
 * Emits one VehicleInsuranceItem per insurance entry of the vehicle, each padded 10dp, and reports
 * clicks as the entry's index.
 */
package app.parking.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vehicle2.VehicleInsuranceItem
import app.parking.screen.VehicleItemUiState

@Composable
fun TagsFlowRowItems(
    item: VehicleItemUiState.VehicleData,
    onItemClick: (Int) -> Unit
) {
    with(item) {
        // Inside this lambda, item shadows the outer vehicle parameter and refers to the insurance
        // entry itself.
        insurance.forEachIndexed { index, item ->
            VehicleInsuranceItem(
                model = item,
                onClick = { onItemClick(index) },
                modifier = Modifier.padding(10.dp)
            )
        }
    }
}
