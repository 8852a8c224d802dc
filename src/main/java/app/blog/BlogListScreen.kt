/*
 * Renders the blog list screen: BlogListScreen collects the view model's state, routes its one-off
 * events to navigation and overlays an error dialog, while BlogListContent lays out a titled
 * scaffold holding a collapsing section-tab header above a paged list, an optional firework
 * animation and a refresh indicator. Every user action flows up as a callback to a
 * BlogListViewModel method, and the content composable keeps only remembered scroll, refresh and
 * collapsing state of its own.
 */
package app.blog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.paging.rememberPagingRefreshState as rememberLoadingRefreshState
import app.dialog.ErrorDialog as ErrorScreen
import app.effects.LaunchedActionEffect as HandleEvent
import app.common.screenPadding
import app.paging.PagingPullRefreshIndicator as PbLoadingIndicator
import app.ui3.CollapsingLayout
import app.ui3.FireworkAnimationComponent
import app.ui3.TopBarScaffold as PbObjectScreen
import app.ui3.rememberCollapsingState

@Composable
internal fun BlogListScreen(
    onBackClick: (() -> Unit)?,
    navigateToNews: (newsId: Long) -> Unit,
    viewModel: BlogListViewModel = viewModel(),
) {
    // Each new snapshot from viewModel.state recomposes the whole screen.
    val uiState by viewModel.state.collectAsState()

    val context = LocalContext.current

    // Navigation leaves through the caller's lambdas; because onBackClick is nullable,
    // NavigateBack does nothing when the caller passes null.
    HandleEvent(viewModel, uiState.event) { action ->
        when (action) {
            BlogListUIState.Event.NavigateBack -> onBackClick?.invoke()
            is BlogListUIState.Event.NavigateNext -> navigateToNews.invoke(action.id)
        }
    }
    // Box children draw in order, so the dialog, placed after the content, sits on top of it,
    // centred.
    Box(modifier = Modifier) {
        BlogListContent(
            state = uiState,
            onBackClick = viewModel::onBackClick,
            onSectionClick = viewModel::onSectionClick,
            onItemClick = viewModel::onItemClick,
            onRefreshRequest = viewModel::onRefreshRequest,
            onLoadMoreRequest = viewModel::onLoadMoreRequest,
            onAnimationEnd = viewModel::onAnimationEnd,
        )
        // A null dialog draws nothing; on Error, the retry action runs viewModel.load() again and
        // the other action dials through the current Context.
        when (uiState.dialog) {
            is BlogListUIState.DialogState.Error -> ErrorScreen(
                { viewModel.load() },
                context::callDefaultPhone,
                Modifier.align(Alignment.Center),
            )

            null -> {}
        }
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
internal fun BlogListContent(
    state: BlogListUIState,
    onBackClick: () -> Unit,
    onSectionClick: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit,
) {
    // One refresh state, built from loadingState and onRefreshRequest, is shared by the list and
    // the indicator so both reflect the same refresh.
    val pagerState = rememberLoadingRefreshState(state.loadingState, onRefreshRequest)
    val listState = rememberLazyListState()
    // Tells the collapsing header whether the list is scrolled to its top.
    val canCollapse = remember(pagerState, listState) {
        { listState.firstVisibleItemIndex == 0 }
    }
    // The remembered lambda reads firstVisibleItemIndex each time it is called, not when created,
    // so it returns true with item 0 visible and false after scrolling to item 3.
    val collapsingState = rememberCollapsingState(canCollapse)
    PbObjectScreen(
        title = "Блог",
        onBackClick = if (state.showBackButton) onBackClick else null,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .screenPadding()
                .nestedScroll(collapsingState),
        ) {
            CollapsingLayout(collapsingState.offset, {
                BlogSectionTabs(state.sections, state.selectedSection, collapsingState, onSectionClick)
            }) {
                // A row click reports the row's position i, not an item id.
                PbLazyColumn(
                    state = listState,
                    refreshState = pagerState,
                    items = state.loadingState,
                    onLoadMoreRequest = onLoadMoreRequest,
                ) { i, item -> BlogListItem(item) { onItemClick(i) } }
            }
            // Drawn after the list, so it overlays it while the flag is set.
            if (state.showFireworkAnimation) {
                FireworkAnimationComponent(onAnimationEnd = onAnimationEnd)
            }
            // Placed last so it draws above the list and the animation.
            PbLoadingIndicator(state.loadingState, pagerState)
        }
    }
}
