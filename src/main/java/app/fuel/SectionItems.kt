/*
 * Renders the list entry at a given index as a VehicleCard whose body is an EntryContent. Clicking
 * the card reports that index to onItemClick.
 */
package app.fuel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.topPadding
import app.vehicle.ui.VehicleCard

class SectionItems(val state: GasStationListUiState, val onItemClick: (Int) -> Unit) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must be within loadingState.items, or this lookup throws.
        val listItem = state.loadingState.items[index]
        VehicleCard(listItem.model, Modifier.topPadding(0), { onItemClick(index) }) {
            EntryContent(listItem)()
        }
    }
}
