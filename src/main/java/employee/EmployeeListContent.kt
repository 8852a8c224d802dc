/*
 * Renders the paged employee list with pull-to-refresh, one EmployeeListItem per loaded item, and
 * a placeholder row when nothing is loaded and no load is running. The item callbacks are passed
 * through unchanged and receive the row index.
 */
package employee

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
internal fun EmployeeListContent(
    state: AllEmployeesUiState,
    listState: PullRefreshState,
    onRefresh: () -> Unit,
    lazyListState: LazyListState,
    onItemClick : (Int) -> Unit,
    onFavoriteClick : (Int) -> Unit,
    onCallClick : (Int) -> Unit,
    onMessageClick : (Int) -> Unit,
    padding: PaddingValues,
) {
    // The same onRefresh callback serves as the paging load-more request. Pull-refresh gestures go
    // to listState and are always enabled.
    PageLazyColumn(
        pageState = state.loadingState,
        onLoadMoreRequest = onRefresh,
        modifier = Modifier.fillMaxSize().pullRefresh(listState, true),
        state = lazyListState,
        contentPadding = padding,
    ) {
        // Rows are addressed only by position, so EmployeeListItem reads state.loadingState.items
        // with this same index.
        items(state.loadingState.items.size) { index ->
            EmployeeListItem(
                state = state,
                index = index,
                onItemClick = onItemClick,
                onFavoriteClick = onFavoriteClick,
                onCallClick = onCallClick,
                onMessageClick = onMessageClick
            )
        }
        // Both conditions are needed. When items is empty but loading is true, nothing extra is
        // shown, so the placeholder does not appear during a first load.
        if (state.loadingState.items.isEmpty() && !state.loadingState.loading) {
            item {
                EmptyListMessage(state)
            }
        }
    }
}
