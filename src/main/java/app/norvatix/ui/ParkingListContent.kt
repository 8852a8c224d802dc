/*
 * Draws the parking search results: a paged lazy column when items exist, and a message
 * placeholder when state.showPlaceholder is true. The two checks are independent, so both can
 * appear at once if the state sets both.
 */
package app.norvatix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PageLazyColumn
import app.ui3.MessagePlaceholder

internal class ParkingListContent(
    val state: ParkingClientState,
    val onRetry: () -> Unit,
    val listState: LazyListState,
    val itemContent: (Int) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val page = state.page
        // With no items, PageLazyColumn is skipped entirely, so onRetry is wired as the load-more
        // request only while results exist.
        if (page.items.isNotEmpty()) {
            val itemsContent = ParkingItemsContent(state, itemContent)
            PageLazyColumn(
                pageState = page,
                onLoadMoreRequest = onRetry,
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = paddingValues,
                content = {
                    items(page.items.size) { index ->
                        with(itemsContent) { invoke(index) }
                    }
                }
            )
        }

        if (state.showPlaceholder) {
            MessagePlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = paddingValues.calculateTopPadding(),
                        end = 20.dp
                    ),
                subtitle = "Попробуй ввести в поиск что-то другое.",
                text = "Никого не нашлось"
            )
        }
    }
}
