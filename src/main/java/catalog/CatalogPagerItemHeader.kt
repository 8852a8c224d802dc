package catalog

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A banner as one page of a banner pager: the pages (`app.catalog2.PagerItemContent`,
 * `catalog.moto.list.MotoPagerContent`) hand it their box's `maxWidth`; the pager's aspect ratio
 * gives the height.
 */
@Composable
fun CatalogItemHeader(model: CatalogBannerModel, width: Dp) {
    CatalogItemHeader.renderItemHeader(model, Modifier.width(width).fillMaxHeight())
}
