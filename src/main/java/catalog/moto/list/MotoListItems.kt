/*
 * Renders one catalog list row for the entry at index in state.loadingState.items and turns each
 * index-taking callback into a no-argument click handler for CatalogListItemView.
 */
package catalog.moto.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.CatalogListItemView

@Composable
private fun LazyItemScope.MotoListItems(
    state: MotoCatalogUiState,
    index: Int,
    onFavoriteClick: (Int) -> Unit,
    onCompareClick: (Int) -> Unit,
    onShareClick: (Int) -> Unit,
    onCallClick: (Int) -> Unit,
    onMessageClick: (Int) -> Unit,
    onOpenDetailsClick: (Int) -> Unit,
    onAddClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onBookClick: (Int) -> Unit
) {
    // index must be valid for state.loadingState.items, because the row reads the entry directly
    // with no bounds check.
    val item = state.loadingState.items[index]

    // Each handler is remembered with its callback and index as keys, so it is rebuilt only when
    // one of them changes. Recompositions with equal inputs pass the same lambda instances. For
    // index 3, every handler calls its callback with 3, such as onFavoriteClick(3).
    CatalogListItemView(
        item = item,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        onFavoriteClick = remember(onFavoriteClick, index) { { onFavoriteClick(index) } },
        onCompareClick = remember(onCompareClick, index) { { onCompareClick(index) } },
        onShareClick = remember(onShareClick, index) { { onShareClick(index) } },
        onCallClick = remember(onCallClick, index) { { onCallClick(index) } },
        onMessageClick = remember(onMessageClick, index) { { onMessageClick(index) } },
        onOpenDetailsClick = remember(onOpenDetailsClick, index) { { onOpenDetailsClick(index) } },
        onAddClick = remember(onAddClick, index) { { onAddClick(index) } },
        onRemoveClick = remember(onRemoveClick, index) { { onRemoveClick(index) } },
        onBookClick = remember(onBookClick, index) { { onBookClick(index) } }
    )
}
