/*
 * Building blocks of the blog list screen. The section tabs report their height to
 * `CollapsingState` so the header can collapse. `PbLazyColumn` wraps the paged list and hands
 * pull-to-refresh gestures to `refreshState`. `BlogListItem` draws one article card.
 */
package app.blog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.paging.PageLazyColumn
import app.paging.PageState
import app.style.AppColors
import app.style.TextStyles
import app.ui3.CollapsingState
import app.ui3.DefaultCard
import app.ui3.RetryableImage

/** The section tabs above the list; the selected one is underlined in the accent colour. */
@Composable
internal fun BlogSectionTabs(sections: List<String>, selected: Int, collapsingState: CollapsingState, onSectionClick: (Int) -> Unit) {
    // `onSizeChanged` writes the row's height in pixels every time its size changes, which keeps
    // the collapsing header in step with it.
    Row(
        Modifier.fillMaxWidth().background(AppColors.background).padding(horizontal = 10.dp, vertical = 5.dp)
            .onSizeChanged { collapsingState.headerHeight = it.height.toFloat() },
    ) {
        // A tab is highlighted when its index equals `selected`, so an out-of-range value
        // highlights none.
        sections.forEachIndexed { index, title ->
            val selectedTab = index == selected
            BasicText(
                title,
                Modifier.clickable { onSectionClick(index) }
                    .then(if (selectedTab) Modifier.background(AppColors.accent.copy(alpha = 0.15f)) else Modifier)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                style = TextStyles.body.copy(color = if (selectedTab) AppColors.accent else AppColors.textSecondary),
            )
        }
    }
}

/** The paged article list with pull-to-refresh; [item] draws one row (position, item). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PbLazyColumn(
    state: LazyListState,
    refreshState: PullRefreshState,
    items: PageState<BlogListUIState.Item>,
    onLoadMoreRequest: () -> Unit,
    item: @Composable (Int, BlogListUIState.Item) -> Unit,
) {
    // `pullRefresh` only feeds drag gestures to `refreshState`. Paging and the load-more request
    // are handled by `PageLazyColumn`.
    PageLazyColumn(items, onLoadMoreRequest, Modifier.pullRefresh(refreshState), state) {
        // Rows are not given keys, so they are identified by position, and each row receives its
        // index.
        itemsIndexed(items.items) { index, value -> item(index, value) }
    }
}

@Composable
internal fun BlogListItem(item: BlogListUIState.Item, onClick: () -> Unit) {
    // `clickable` comes after the padding, so the 20dp and 10dp margins around the card are not
    // tappable.
    DefaultCard(Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth().clickable(onClick = onClick)) {
        Column {
            // The 1.78 ratio, about 16:9, reserves the image's height before it loads.
            RetryableImage(item.image, Modifier.aspectRatio(1.78f))
            // An article without a title shows only its image.
            item.title?.let { BasicText(it, Modifier.padding(20.dp), style = TextStyles.body) }
        }
    }
}
