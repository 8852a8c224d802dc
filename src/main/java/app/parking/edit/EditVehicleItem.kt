/*
 * Draws one row of the vehicle list as a VehicleCard, marked selected when its index equals
 * state.selectedItem, and reports that index when tapped.
 */
package app.parking.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.VehicleCard

@Composable
fun EditVehicleItem(
    state: EmployeeParkingEditVehicleUIState,
    onItemClick: (selected: Int) -> Unit,
    index: Int,
) {
    // This throws if index is outside state.items; the list only passes indices below items.size.
    val item = state.items[index]

    VehicleCard(
        model = item,
        selected = state.selectedItem == index,
        onClick = {
            onItemClick(index)
        },
        modifier = Modifier.padding(
            horizontal = 20.dp,
            vertical = 10.dp,
        ),
        enabled = false,
    )
}
