/*
 * Builds the favorites screen body from the padding it receives: a paged lazy list fed by
 * state.content, with an optional notification bar over it. The list handles pull-to-refresh
 * through refreshState and keeps its scroll position in listState. Its rows come from
 * FavoriteListContent, which receives the tab click, long-click and reorder callbacks.
 */
package catalog.favorite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PageLazyColumn
import app.uikit.NotificationBar

/**
 * Контент экрана: список избранного и уведомление поверх него
 */
class ScreenContentLambda(
    private val state: CatalogFavoriteUIState,
    private val refreshState: PullRefreshState,
    private val onAddTab: () -> Unit,
    private val listState: LazyListState,
    private val onTabClick: (Int) -> Unit,
    private val onTabLongClick: (Int) -> Unit,
    private val onTabReorder: (Int) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Only the incoming top inset is kept. Start and end are dropped and the bottom becomes a
        // fixed 15 dp, so 56 dp top and 48 dp bottom turn into 56 dp top and 15 dp bottom.
        val padding = PaddingValues(top = contentPadding.calculateTopPadding(), bottom = 15.dp)
        // The list is emitted before the notification, so in a parent that overlaps its children
        // the bar is drawn above the list.
        PageLazyColumn(
            state.content,
            onAddTab,
            Modifier.pullRefresh(refreshState).fillMaxSize(),
            listState,
            contentPadding = padding,
            content = FavoriteListContent(state, onTabClick, onTabLongClick, onTabReorder),
        )
        // The value is copied to a local so the null check smart-casts it for the call below.
        val notification = state.notification
        if (notification != null) {
            // The bar's top edge is the received top inset plus 5 dp (56 dp becomes 61 dp), with
            // 20 dp margins on both sides.
            NotificationBar(
                notification,
                Modifier.padding(
                    start = 20.dp,
                    top = contentPadding.calculateTopPadding() + 5.dp,
                    end = 20.dp,
                ),
            )
        }
    }
}
