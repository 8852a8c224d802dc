/*
 * Renders the header for banner number page, sized to the maxWidth of the enclosing
 * BoxWithConstraints.
 */
package catalog.moto.list

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import catalog.CatalogItemHeader as PagerItemHeader

@Composable
internal fun BoxWithConstraintsScope.MotoPagerContent(
    state: MotoCatalogUiState,
    page: Int
){
    PagerItemHeader(state.banners[page], maxWidth)
}
