/*
 * Renders one list row: invoke looks up the item at index in the paged state and draws a card. The
 * card is disabled while a page is loading, and its click reports the row index.
 */
package ui.inventory.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.topPadding
import app.inventory3.ItemCard

class InventoryListItems(
    private val state: InventoryListUiState,
    private val onItemClick: (Int) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = state.loadingState.items[index]
        ItemCard(
            modifier = Modifier.topPadding(0),
            enabled = !state.loadingState.loading,
            model = item,
            onClick = {
                onItemClick(index)
            }
        )
    }
}
