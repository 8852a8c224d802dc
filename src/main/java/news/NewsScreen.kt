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
import common.callDefaultPhone
import common.rememberPagingRefreshState
import app.ui3.FireworkAnimationComponent
import designsystem.TopBarScaffold
import dialog.ErrorDialog
import navigation.NavigationEffect
import paging.PagingLazyColumn
import paging.PagingPullRefreshIndicator

@Composable
fun NewsScreen(
    onBack: (() -> Unit)?,
    navigateToNews: (Int) -> Unit,
    viewModel: NewsListViewModel = viewModel(),
): Unit {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    // With a null onBack, Back navigation does nothing.
    NavigationEffect(viewModel, state.navigation) { navigation ->
        when (navigation) {
            is NewsListUiState.Navigation.Back -> onBack?.invoke()
            is NewsListUiState.Navigation.News -> navigateToNews(navigation.id)
        }
    }
    Box {
        NewsContent(
            state = state,
            onBackClick = viewModel::onBackClick,
            onItemClick = viewModel::onItemClick,
            onRefreshRequest = viewModel::onRefreshRequest,
            onLoadMoreRequest = viewModel::onLoadMoreRequest,
            onAnimationEnd = viewModel::onAnimationEnd,
        )
        // The dialog is drawn after NewsContent in the same Box, so it sits centred above the
        // list. Retry calls load again.
        when (state.dialog) {
            is NewsListUiState.Dialog.Error -> ErrorDialog(
                onRetry = viewModel::load,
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
    state: NewsListUiState,
    onBackClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit,
): Unit {
    val pullRefreshState = rememberPagingRefreshState(state.items, onRefreshRequest)
    val listState = rememberLazyListState(0)
    TopBarScaffold(
        title = "Новости",
        onBack = if (state.showBackButton) onBackClick else null,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            PagingLazyColumn(
                state.items,
                onLoadMoreRequest,
                Modifier.fillMaxSize().pullRefresh(pullRefreshState, true),
                listState,
            ) {
                // The item count is read from the current list, so each index passed to
                // NewsItemsContent is in range.
                items(state.items.list.size) { index ->
                    NewsItemsContent(state, onItemClick, index)
                }
            }
            // The animation overlays the list and is drawn before the refresh indicator, which
            // stays above it.
            if (state.showAnimation) {
                FireworkAnimationComponent(onAnimationEnd = onAnimationEnd)
            }
            PagingPullRefreshIndicator(state.items, pullRefreshState)
        }
    }
}
