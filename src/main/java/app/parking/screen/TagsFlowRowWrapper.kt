/*
 * Places the vehicle's insurance items in a flow layout that wraps onto new rows, with at most two
 * items per row, and passes clicks through unchanged.
 */
package app.parking.screen

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parking.screen.VehicleItemUiState

/**
 * FlowRow belongs to Compose's experimental layout API, so this opt-in is required to call it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsFlowRowWrapper(
    item: VehicleItemUiState.VehicleData,
    onItemClick: (Int) -> Unit
) {
    FlowRow(
        modifier = Modifier.padding(10.dp),
        maxItemsInEachRow = 2,
        content = {
            TagsFlowRowItems(
                item = item,
                onItemClick = onItemClick
            )
        }
    )
}
