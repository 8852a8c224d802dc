/*
 * Shows the catalog banners in an AlphaPager with one page per banner, passes page changes to
 * onPageChanged, and draws each page through PagerItemContent.
 */
package app.catalog2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog2.CarCatalogUIState as CarCatalogUiState
import app.ui3.AlphaPager
import app.ui3.ViewStateHolder

class PagerContent(
    private val catalog: CarCatalogUiState,
    private val pagerState: ViewStateHolder,
    private val onPageChanged: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        val banners = catalog.banners
        val count = banners.size
        // A ratio of 1.78 sets each page's height from its width; with no banners, the pager gets
        // a count of 0.
        val modifier = Modifier.aspectRatio(1.78f)
        AlphaPager(
            pagerState,
            count,
            { page -> onPageChanged(page) },
            modifier
        ) { index ->
            PagerItemContent(catalog)(this, index)
        }
    }

}
