/*
 * Draws one pager page as the catalog header for banners[index], sized to the page's maximum width
 * from its BoxWithConstraintsScope.
 */
package app.catalog2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.catalog2.CarCatalogUIState as CarCatalogUiState
import catalog.CatalogItemHeader

class PagerItemContent(private val catalog: CarCatalogUiState) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope, index: Int) {
        CatalogItemHeader(catalog.banners[index], scope.maxWidth)
    }

}
