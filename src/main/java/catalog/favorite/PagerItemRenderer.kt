/*
 * Draws a single banner page: the pager calls it with a page index, and it renders the catalog
 * item header for that banner.
 */
package catalog.favorite

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import catalog.CatalogBannerModel
import catalog.CatalogItemHeader.renderItemHeader as catalogItemHeader

/**
 * Элемент pager (контент страницы)
 */
class PagerItemRenderer(private val banners: CatalogFavoriteUIState.Content.Banners) :
    @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, index: Int) {
        // The cast throws ClassCastException if the item is not a CatalogBannerModel. The index
        // must stay below banners.items.size, which is the page count the pager receives.
        catalogItemHeader(banners.items[index] as CatalogBannerModel)
    }
}
