/*
 * Shows catalog categories through ContactItemsList.show, passing the modifier, maxLines and null.
 * Each item is drawn by ListItemContent, which receives the click callback, singleSelect and
 * maxLines.
 */
package catalog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.ContactItemsList

@Composable
fun ItemList(
    items: List<CatalogCategoryModel>,
    onItemClick: (catalogItem: CatalogCategoryModel) -> Unit,
    modifier: Modifier,
    singleSelect: Boolean,
    maxLines: Int
) {
    ContactItemsList.show(items, modifier, maxLines, null) { item ->
        ListItemContent(item, onItemClick, singleSelect, maxLines)
    }
}
