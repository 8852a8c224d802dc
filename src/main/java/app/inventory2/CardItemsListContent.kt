package app.inventory2

import androidx.compose.runtime.Composable
import app.inventory3.DetailRow
import app.inventory3.InventorySheetItem

/** The processed item at [index]; a click reports the index. */
@Composable
fun CardItemsListContent(state: InventoryUiState, index: Int, onItemClick: (Int) -> Unit) {
    val item: InventorySheetItem = state.loadingState.items[index]
    DetailRow(item, { onItemClick(index) })
}
