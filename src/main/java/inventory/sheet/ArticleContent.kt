package inventory.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.ui3.BorderedBox
import app.ui3.IconLabelButton
import app.ui3.ItemChips

/**
 * Body of the inventory sheet: the progress with the users menu, the tabs of the counters, the
 * search text (a click clears it) and the paged items; the page footer lies over them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleContent(
    pagerState: PullRefreshState,
    state: InventorySheetState,
    onFilterClick: (Int) -> Unit,
    onSearchClear: () -> Unit,
    onDropDownAction: () -> Unit,
    onClearUserSelection: () -> Unit,
    onUserSelected: (Int) -> Unit,
    onAllUsersClick: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    lazyListState: LazyListState,
    onItemClick: (Int) -> Unit,
) {
    Box(Modifier.fillMaxSize().pullRefresh(pagerState)) {
        Column(Modifier.fillMaxSize()) {
            BorderedBox(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()) {
                SheetCardLambda(state, onDropDownAction, onClearUserSelection, onUserSelected, onAllUsersClick)
            }
            if (state.filters.isNotEmpty()) {
                ItemChips(
                    Modifier.padding(top = 20.dp),
                    state.filters.map { "${it.summary.value} ${it.count.orEmpty()}" },
                    !state.loadingState.loading,
                    state.selected,
                    onFilterClick,
                )
            }
            state.query?.let { query ->
                IconLabelButton(query, onSearchClear, Modifier.padding(start = 20.dp, top = 10.dp))
            }
            PageLazyColumn(state.loadingState, onLoadMoreRequest, Modifier.fillMaxSize(), lazyListState) {
                items(state.loadingState.items.size) { index -> SheetItemsLambda(state, index, onItemClick) }
            }
        }
        PageFooter(state.loadingState, pagerState)
    }
}
