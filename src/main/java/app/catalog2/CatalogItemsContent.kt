/*
 * Renders one catalog list row by index. The item comes from catalog.loadingState.items and goes
 * to the shared list item view with nine click handlers. The class keeps the screen-level
 * callbacks, each taking an item index, and invoke turns them into handlers that take no
 * arguments.
 */
package app.catalog2

import app.catalog2.CarCatalogUIState as CarCatalogUiState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.Content as CatalogListItemView

class CatalogItemsContent(
    private val catalog: CarCatalogUiState,
    private val onItemClick: (Int) -> Unit,
    private val onFavoriteClick: (Int) -> Unit,
    private val onCompareClick: (Int) -> Unit,
    private val onContactClick: (Int) -> Unit,
    private val onShareClick: (Int) -> Unit,
    private val onCallClick: (Int) -> Unit,
    private val onBookClick: (Int) -> Unit,
    private val onDetailsClick: (Int) -> Unit,
    private val onMoreClick: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(index: Int) {
        // An index below zero or at or above items.size makes this lookup throw
        // IndexOutOfBoundsException.
        val item = catalog.loadingState.items[index]
        // Full width plus 20 dp bottom padding keeps neighbouring rows apart.
        val modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)
        // Each callback is bound to the index of this list item.
        CatalogListItemView(
            item,
            modifier,
            { onItemClick(index) },
            { onFavoriteClick(index) },
            { onCompareClick(index) },
            { onContactClick(index) },
            { onShareClick(index) },
            { onCallClick(index) },
            { onBookClick(index) },
            { onDetailsClick(index) },
            { onMoreClick(index) }
        )
    }

}
