/*
 * Looks up the news item at a list position and wraps its card content in a padded card.
 */
package news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.listItemPadding
import app.ui3.DefaultCard

@Composable
fun LazyItemScope.NewsItemsContent(state: NewsListUIState, onItemClick: (Int) -> Unit, index: Int): Unit {
    // The index must fall inside loadingState.items; otherwise the lookup throws.
    val item: NewsListUIState.Item = state.loadingState.items[index]
    DefaultCard(modifier = Modifier.listItemPadding(0)) {
        NewsCardContent(item, index, onItemClick)
    }
}
