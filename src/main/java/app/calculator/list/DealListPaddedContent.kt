/*
 * Shows the loaded deal cards in a paged lazy column. The column takes the given content padding
 * and list state and supports pull to refresh. onRefresh is also the column's load-more request,
 * and each row shows a card and reports its index on click.
 */
package app.calculator.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paging.PageLazyColumn

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DealListPaddedContent(
    state: DealCalculatorListUIState,
    pullRefreshState: PullRefreshState,
    onRefresh: () -> Unit,
    listState: LazyListState,
    onItemClick: (Int) -> Unit,
    padding: PaddingValues
){
    PageLazyColumn(
        pageState = state.loadingState,
        onLoadMoreRequest = onRefresh,
        // pull to refresh is disabled while a page is loading
        modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState, !state.loadingState.loading),
        state = listState, contentPadding = padding
    ) { items(state.loadingState.items.size) {
        // Rows are created for indices 0 until items.size. This keeps the index lookup in
        // DealItemContent within the loaded items.
        DealItemContent(
            state = state,
            onItemClick = onItemClick,
            index = it
        )
    } }
}
