/*
 * Builds one row of a lazy news list from a test-drive list state: a bordered card with the title,
 * and an image laid over its bottom-right corner. Callers invoke it inside a LazyItemScope with a
 * row index. The index selects the item and goes on to the card for click reporting. Only the last
 * row gets a margin at the border line.
 */
package app.news.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui3.BorderedBox
import app.news.ui.TestDriveModelListUIState as TestDriveState
import ui.bonus.adding.marginFromBorderLine

internal class NewsItemsBuilder(
    private val listState: TestDriveState,
    private val context: Context,
    private val onItemClick: (Int) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must fall within items, because List indexing throws for an index out of
        // range.
        val item = listState.items[index]
        // With five items, index 4 gets a 20dp margin and indices 0 to 3 get 0dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .marginFromBorderLine(if (listState.items.size - 1 == index) 20.dp else 0.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            BorderedBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
            ) {
                NewsCardContent(
                    item = item,
                    onClick = onItemClick,
                    index = index,
                )(this@BorderedBox)
            }

            // The 204dp width matches the card's 204dp end padding, so the title stays clear of
            // the image. Each image is stored in the disk cache under the item's own cache key.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.image)
                    .diskCacheKey(item.imageCacheKey)
                    .build(),
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .size(204.dp, 79.dp)
                    .align(Alignment.BottomEnd),
                contentDescription = null,
            )
        }
    }
}
