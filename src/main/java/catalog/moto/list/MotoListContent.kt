/*
 * Renders the paged list inside the scaffold's content area as a box holding a PageLazyColumn. The
 * column reads the loading state, uses the caller's padding as content padding, and adds
 * pull-to-refresh driven by the pager state. The per-item actions are bundled into a single
 * MotoListItemCallbacks object, which the column receives as its onItemClick.
 */
package catalog.moto.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.paging.PageLazyColumn
import app.refresh.EmployeeListPagerState
import app.refresh.pullRefresh

/**
 * boxAlignment holds the EmployeeListPagerState that pullRefresh receives. The callbacks are only
 * forwarded into the item callback bundle.
 */
class MotoListContent(
    val state: MotoCatalogUiState,
    val boxAlignment: EmployeeListPagerState,
    val onRetry: () -> Unit,
    val listState: LazyListState,
    val onItemClick: (Int) -> Unit,
    val onFavoriteClick: (Int) -> Unit,
    val onCompareClick: (Int) -> Unit,
    val onShareClick: (Int) -> Unit,
    val onCallClick: (Int) -> Unit,
    val onBookmarkClick: (Int) -> Unit,
    val onDetailsClick: (Int) -> Unit,
    val onContactClick: (Int) -> Unit,
    val onSelectClick: (Int) -> Unit,
    val onBrandClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = d_2.a.b(),
            contentAlignment = Alignment.TopStart
        ) {
            // MotoCatalogContent2 passes in the padding that CollapsingScaffold supplies to its
            // content lambda.
            PageLazyColumn(
                state = state.loadingState,
                onRetry = onRetry,
                modifier = Modifier.fillMaxSize().pullRefresh(boxAlignment, true),
                listState = listState,
                contentPadding = padding,
                onItemClick = remember(
                    state,
                    onItemClick,
                    onFavoriteClick,
                    onCompareClick,
                    onShareClick,
                    onCallClick,
                    onBookmarkClick,
                    onDetailsClick,
                    onContactClick,
                    onSelectClick,
                    onBrandClick
                ) {
                    // remember is keyed on state and all ten callbacks, so this bundle is rebuilt
                    // only when one of them stops being equal to its previous value. Otherwise the
                    // column gets the same instance across recompositions.
                    MotoListItemCallbacks(
                        state,
                        onItemClick,
                        onFavoriteClick,
                        onCompareClick,
                        onShareClick,
                        onCallClick,
                        onBookmarkClick,
                        onDetailsClick,
                        onContactClick,
                        onSelectClick,
                        onBrandClick
                    )
                }
            )
        }
    }
}
