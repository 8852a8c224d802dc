/*
 * Renders a paged LazyColumn: the caller's content, then one footer item that is either a
 * load-more button or blank space. An effect watches the last visible row. Near the end of the
 * loaded items it calls onLoadMoreRequest, but only if the newest PageState allows more and
 * nothing is loading. The footer button calls the same callback.
 */
package app.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui3.AppButton
import app.ui3.Indicator
import kotlinx.coroutines.flow.collectLatest

// fillWidth is not used by the layout.
@Composable
fun FadingButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier, fillWidth: Boolean = true) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // While enabled is true, the button is invisible and cannot be clicked but keeps its size.
        // The Indicator can then take its place without shifting the list.
        AppButton(
            modifier = modifier.alpha(if (enabled) 0f else 1f)
                .fillMaxWidth(),
            enabled = !enabled,
            onClick = onClick,
            content = LoadMoreButtonHolder.loadMoreButton
        )
        Indicator(enabled)
    }
}

@Composable
fun PageLazyColumn(
    pageState: PageState<*>,
    onLoadMoreRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    prefetchDistance: Int = 2,
    contentPadding: PaddingValues = PaddingValues(0f.dp,0f.dp,0f.dp,0f.dp),
    content: LazyListScope.() -> Unit
) {
    // rememberUpdatedState lets the long-lived effect below read the newest state and item count
    // without restarting when they change.
    val pageState1 by rememberUpdatedState(pageState)
    val length by rememberUpdatedState(pageState.items.size)
    LazyColumn(
        modifier = modifier, 
        state = state,
        contentPadding = contentPadding
    ) {
        content()
        item {
            if (pageState.showLoadMore) {
                FadingButton(
                    enabled = pageState.loading, onClick = onLoadMoreRequest,
                    modifier = Modifier.padding(20.dp)
                )
            } else {
                // Keeps some empty room at the bottom of the list when no button is shown.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
    LaunchedEffect(state) {
        snapshotFlow {
            // -1 stands for no visible rows, and the check below ignores it.
            state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        }.collectLatest { lastVisibleIndex ->
            if (lastVisibleIndex > -1 && lastVisibleIndex >= length - (prefetchDistance + 1)) {
                if (pageState1.canLoadMore && !pageState1.loading) {
                    onLoadMoreRequest()
                }
            }
        }
    }
}
