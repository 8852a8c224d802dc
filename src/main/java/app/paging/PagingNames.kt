package app.paging

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable

/* The paging pieces under the other names the screens use. */

typealias PagingState<T> = PageState<T>

typealias PagedState<T> = PageState<T>

/** PageFooter: the pull-to-refresh indicator of a paged list. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PageRefreshIndicator(pageState: PageState<*>, state: PullRefreshState) = PageFooter(pageState, state)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PbLoadingIndicator(pageState: PageState<*>, state: PullRefreshState) = PageFooter(pageState, state)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PagingPullRefreshIndicator(pageState: PageState<*>, state: PullRefreshState) = PageFooter(pageState, state)

/** Shows as refreshing while a reload of a list that already has items runs (not a MORE load). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberPagingRefreshState(pageState: PageState<*>, onRefresh: () -> Unit): PullRefreshState =
    rememberPullRefreshState(pageState.loading && !pageState.showLoadMore && pageState.items.isNotEmpty(), onRefresh)
