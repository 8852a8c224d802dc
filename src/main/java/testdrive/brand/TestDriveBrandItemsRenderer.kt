/*
 * Builds the row composable for the brand list. Each index reads its item from the captured state
 * snapshot. The row is a bordered box with the title on the left half and the icon on the right
 * half. Taps are reported upward by index, not by item.
 */
package testdrive.brand

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import app.style.TextStyles
import app.ui3.BorderedBox
import coil.compose.AsyncImage
import coil.request.ImageRequest

class TestDriveBrandItemsRenderer(
    private val state: TestDriveBrandListUIState,
    private val onItemClick: (Int) -> Unit,
    private val context: Context // Передаем context для построения ImageRequest
) {
    /**
     * Shaped to plug directly into LazyColumn items(count, itemContent). It indexes state.items
     * directly, so the count passed there must equal state.items.size.
     */
    val testDriveItemRenderer: @Composable LazyItemScope.(Int) -> Unit = renderer@{ index ->
        val item = state.items[index]
        // The first and last rows get 20dp at the list edges, and inner rows get 5dp per side, so
        // neighbours sit 10dp apart. With a single item, index 0 is also the last, which gives
        // 20dp at both top and bottom.
        BorderedBox(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = if (index == 0) 20.dp else 5.dp,
                    end = 20.dp,
                    bottom = if (index == state.items.size - 1) 20.dp else 5.dp
                )
                .fillMaxWidth()
        ) {
            // The ripple sits before the padding, so the whole padded row, not just its text, is
            // the tap target.
            Row(
                modifier = Modifier.clickableRipple { onItemClick(index) }.padding(horizontal = 20.dp, vertical = 5.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    text = item.title,
                    style = TextStyles.body
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The memory cache key lets Coil reuse the decoded icon across recompositions.
                    // A null key leaves Coil using its default key.
                    AsyncImage(
                        modifier = Modifier.size(50.dp),
                        model = ImageRequest.Builder(context)
                            .data(item.icon)
                            .memoryCacheKey(item.iconCacheKey)
                            .build(),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
