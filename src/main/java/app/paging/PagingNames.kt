package app.paging

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable

/* The paging pieces under the other names the screens use. */

typealias LC<T> = PageState<T>

typealias PagingState<T> = PageState<T>

typealias PagedState<T> = PageState<T>

/** PageFooter: the pull-to-refresh indicator of a paged list. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PageRefreshIndicator(pageState: PageState<*>, state: PullRefreshState) = PageFooter(pageState, state)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PbLoadingIndicator(pageState: PageState<*>, state: PullRefreshState) = PageFooter(pageState, state)
