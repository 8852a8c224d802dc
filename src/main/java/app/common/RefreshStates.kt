/*
 * Wraps Material pull-refresh state under the names the screens call. Two functions pass a flag
 * and a callback straight through, and one derives the state from a paging PageState.
 */
package app.common

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import app.paging.PageState
import app.paging.rememberPagingRefreshState

/* Pull-to-refresh state under the names the screens use: it shows while loading, pulling calls back. */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    rememberPullRefreshState(refreshing, onRefresh)

/**
 * Returns a pull-refresh state: the pull gesture calls onLoadMoreRequest, and the indicator shows
 * while loading is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberPagerState(loading: Boolean, onLoadMoreRequest: () -> Unit): PullRefreshState =
    rememberPullRefreshState(loading, onLoadMoreRequest)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberLoadingRefreshState(pageState: PageState<*>, onRefresh: () -> Unit): PullRefreshState =
    rememberPagingRefreshState(pageState, onRefresh)
