/*
 * Builds the news list screen. NewsScreen collects the view model's state, turns one-off
 * navigation events into calls to navigateToNews and shows an error dialog over the content.
 * NewsContent is stateless: it receives the state plus callbacks and lays out a top-bar scaffold
 * with a paged, pull-to-refresh list, an optional firework overlay and the refresh indicator. User
 * actions flow up as view-model method references, and new state flows back down through the
 * collected StateFlow.
 */
package news

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.paging.LoadMode
import app.common.callDefaultPhone
import app.paging.rememberPagingRefreshState
import app.ui3.FireworkAnimationComponent
import app.ui3.TopBarScaffold
import app.dialog.ErrorDialog
import app.effects.LaunchedActionEffect as NavigationEffect
import app.paging.PageLazyColumn as PagingLazyColumn
import app.paging.PagingPullRefreshIndicator

@Composable
fun NewsScreen(
    onBack: (() -> Unit)?,
    navigateToNews: (Long) -> Unit,
    viewModel: NewsListViewModel = viewModel(),
): Unit {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    // The effect is keyed to the current event. NoEvent does nothing, and NavigateNext passes the
    // item id to the caller's navigation.
    NavigationEffect(viewModel, state.event) { navigation ->
        when (navigation) {
            is NewsListUIState.UiEvent.NoEvent -> Unit
            is NewsListUIState.UiEvent.NavigateNext -> navigateToNews(navigation.id)
        }
    }
    Box {
        NewsContent(
            state = state,
            onBackClick = { onBack?.invoke() },
            onItemClick = viewModel::onItemClick,
            onRefreshRequest = viewModel::onRefreshRequest,
            onLoadMoreRequest = viewModel::onLoadMoreRequest,
            onAnimationEnd = viewModel::onAnimationEnd,
        )
        // The dialog is drawn after the content in the same Box, so it sits above the list. Retry
        // reloads the news from scratch rather than loading another page.
        when (state.dialog) {
            is NewsListUIState.Dialog.Error -> ErrorDialog(
                onRetry = { viewModel.loadNews(LoadMode.FROM_SCRATCH) },
                onCallClick = context::callDefaultPhone,
                modifier = Modifier.align(Alignment.Center),
            )
            null -> Unit
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewsContent(
    state: NewsListUIState,
    onBackClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit,
): Unit {
    // The refresh state follows the paging loading state and calls onRefreshRequest when the user
    // pulls.
    val pullRefreshState = rememberPagingRefreshState(state.loadingState, onRefreshRequest)
    val listState = rememberLazyListState(0)
    TopBarScaffold(
        title = "Новости",
        onBackClick = if (state.showBackButton) onBackClick else null,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            PagingLazyColumn(
                state.loadingState,
                onLoadMoreRequest,
                Modifier.fillMaxSize().pullRefresh(pullRefreshState, true),
                listState,
            ) {
                // The item count comes from loadingState.items, and each position reads its item
                // by index from that same list.
                items(state.loadingState.items.size) { index ->
                    NewsItemsContent(state, onItemClick, index)
                }
            }
            // The overlay is drawn over the list and reports completion through onAnimationEnd.
            if (state.showFireworkAnimation) {
                FireworkAnimationComponent(onAnimationEnd = onAnimationEnd)
            }
            // Drawn last in the Box so the pull indicator stays above both the list and the
            // animation.
            PagingPullRefreshIndicator(state.loadingState, pullRefreshState)
        }
    }
}
