package news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.listItemPadding
import designsystem.DefaultCard

@Composable
fun LazyItemScope.NewsItemsContent(state: NewsListUiState, onItemClick: (Int) -> Unit, index: Int): Unit {
    // index must be below state.items.list.size, or this throws IndexOutOfBoundsException.
    val item: NewsListUiState.NewsItem = state.items.list[index]
    DefaultCard(modifier = Modifier.listItemPadding(0)) {
        NewsCardContent(item, index, onItemClick)
    }
}
