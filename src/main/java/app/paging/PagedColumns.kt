/*
 * Forwards to PageLazyColumn under two other function and parameter names, so screens written
 * against either name draw the same paged list. OnDemandLazyColumnEntries passes no padding, which
 * leaves PageLazyColumn's own contentPadding default in force.
 */
package app.paging

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* PageLazyColumn under the other names (and parameter names) the screens use. */

@Composable
fun OnDemandLazyColumnEntries(
    pageState: PageState<*>,
    onLoadMoreRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) = PageLazyColumn(pageState, onLoadMoreRequest, modifier, state, content = content)

/**
 * Adds contentPadding, which defaults to PaddingValues() with no padding. The arguments after
 * listState are passed by name so they reach the matching parameters.
 */
@Composable
fun PagedLazyColumn(
    pagingState: PageState<*>,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) = PageLazyColumn(pagingState, onLoadMore, modifier, listState, contentPadding = contentPadding, content = content)
