/*
 * Supplies a scaffold's body, using the content padding that the scaffold passes in. When showData
 * is set, it stacks a pull-to-refresh lazy list of feed rows with an optional request button above
 * it; otherwise it composes nothing. Row composition is delegated to FeedItemContent, and every
 * callback given to the constructor is passed through as is.
 */
package app.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
class FeedScaffoldContent(
    val state: PromotionListUiState,
    val pullRefreshState: PullRefreshState,
    val onRefresh: () -> Unit,
    val listState: LazyListState,
    val onSelect: (Int) -> Unit,
    val onAction: (Int, Int) -> Unit,
    val onDismiss: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        if (state.showData) {
            Box(Modifier.fillMaxSize()) {
                // Pull-to-refresh is attached through the list's modifier, so the gesture is
                // tracked by the pullRefreshState supplied from outside.
                PageLazyColumn(
                    state = state.loadingState,
                    listState = listState,
                    onRefresh = onRefresh,
                    modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
                    item = {
                        items(
                            state.loadingState.types.size,
                            itemContent = FeedItemContent(
                                state = state,
                                onSelect,
                                onAction
                            )
                        )
                    },
                    contentPadding = contentPadding
                )
                // The button is declared after the list in the Box, so it draws above it. It is
                // pinned to the top centre inside contentPadding and stays disabled while loading
                // is in progress.
                if (state.showFireworkAnimation) {
                    RetryableRequestButton(
                        retryState = state.dialog,
                        onDismiss = onDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .padding(contentPadding)
                            .bottomPadding(15f),
                        enabled = !state.loadingState.isLoading
                    )
                }
            }
        }
    }
}
