/*
 * Builds the employee list screen by stacking layers in one full-size Box: a ScrollableBox whose
 * top bar is the search section and whose body is the paged list, then a page refresh indicator,
 * then a centered firework animation while the UI state asks for it. The DragScrollConnection is
 * the single shared scroll state. It receives nested scroll events here, is handed to
 * ScrollableBox, and also drives the header offset in the search section.
 */
package employee

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.nestedScroll
import B.z
import app.paging.PageRefreshIndicator
import app.ui3.DragScrollConnection
import app.ui3.FireworkAnimationComponent
import app.ui3.ScrollableBox

/**
 * Opt-in is needed because PullRefreshState belongs to the experimental Material pull-refresh API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AllEmployeesScreen(
    viewModel: DragScrollConnection,
    state: AllEmployeesUiState,
    listState: PullRefreshState,
    onBack: () -> Unit,
    focusRequester: FocusManager,
    onClearSearch: () -> Unit,
    searchText: MutableState<String>,
    onSearchChange: (String) -> Unit,
    onRefresh: () -> Unit,
    lazyListState: LazyListState,
    onItemClick : (Int) -> Unit,
    onFavoriteClick : (Int) -> Unit,
    onCallClick : (Int) -> Unit,
    onMessageClick : (Int) -> Unit
) {
    // Nested scroll events from the children reach the DragScrollConnection here, and no
    // dispatcher is passed, so this box dispatches no scroll of its own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .z()
            .nestedScroll(viewModel, null)
    ) {
        // The padding that ScrollableBox gives its content lambda is forwarded to the list as its
        // content padding.
        ScrollableBox(
            scrollState = viewModel.state,
            topBar = {
                EmployeeSearchSection(
                    viewModel = viewModel,
                    state = state,
                    focusRequester = focusRequester,
                    onClear = onClearSearch,
                    searchText = searchText,
                    onSearchChange = onSearchChange
                )
            }
        ) { padding ->
            EmployeeListContent(
                state = state,
                listState = listState,
                onRefresh = onRefresh,
                lazyListState = lazyListState,
                onItemClick = onItemClick,
                onFavoriteClick = onFavoriteClick,
                onCallClick = onCallClick,
                onMessageClick = onMessageClick,
                padding = padding
            )
        }
        // Children of a Box are drawn in order, so the indicator and the animation sit above the
        // list.
        PageRefreshIndicator(state.items, listState)
        if (state.showFireworkAnimation) {
            // onBack runs when the animation reports it has finished, so the screen is left only
            // after the animation plays.
            FireworkAnimationComponent(
                modifier = Modifier.align(Alignment.Center),
                onFinished = onBack
            )
        }
    }
}
