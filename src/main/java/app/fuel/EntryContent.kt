/*
 * Chooses the body of one list entry from the kind of its fuel content. Items content becomes a
 * FuelTypeList, and TankContent becomes a FuelTankCard; both get zero top padding.
 */
package app.fuel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.topPadding

class EntryContent(val state: GasStationListUiState.ListItem) {
    @Composable
    operator fun invoke() {
        when (val itemContent = state.fuel) {
            is GasStationListUiState.ListItem.ItemContent.Items ->
                FuelTypeList(itemContent, Modifier.topPadding(0))
            is GasStationListUiState.ListItem.ItemContent.TankContent ->
                FuelTankCard(itemContent, Modifier.topPadding(0))
        }
    }
}
