/*
 * Shows the banners in a pager with one page per banner, each drawn by MotoPagerContent.
 */
package catalog.moto.list

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui3.AlphaPager
import app.ui3.rememberPagerState

@Composable
private fun MotoPagerItem(
    state: MotoCatalogUiState,
    onItemClick: (Int) -> Unit
) {
    val pagerState = rememberPagerState()

    // Page count follows banners.size; the 1.78 ratio is close to 16:9, and false makes width
    // constraints match first.
    AlphaPager(
        pagerState = pagerState,
        itemCount = state.banners.size,
        onItemClick = remember(onItemClick) { { index -> onItemClick(index) } },
        modifier = Modifier.aspectRatio(1.78f, false),
        pageContent = { page -> MotoPagerContent(state, page) }
    )
}
