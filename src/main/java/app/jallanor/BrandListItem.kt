/*
 * Renders one row of a lazy brand list from the shared list state: a selection icon, the brand
 * title and a logo loaded with Coil. A click reports the row index to the given callback. When the
 * list is disabled, unselected rows are dimmed and ignore clicks, but selected rows stay fully
 * shown and clickable.
 */
package app.jallanor

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.rippleClickable
import app.style.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ru.zennetix.R

class BrandListItem(
  private val state: BrandListUiState,
  private val onItemClick: (Int) -> Unit,
  private val context: Context,
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope, index: Int) {
    // The index must lie within state.items, or this lookup throws.
    val item = state.items[index]
    val enabled = state.enabled
    // For example, enabled false with selected true still gives true, so a chosen row stays
    // clickable.
    val clickable = enabled || item.selected.value
    // Keyed on index and callback, so the click lambda is rebuilt only when either one changes.
    val onClick = remember(index, onItemClick) { { onItemClick(index) } }
    val padding = 10.dp
    Row(
      modifier = Modifier
        .rippleClickable(clickable, onClick = onClick)
        // Dim items that can no longer be chosen.
        .alpha(if (!enabled && !item.selected.value) 0.4f else 1.0f)
        .padding(horizontal = 20.dp, vertical = padding),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(painterResource(if (item.selected.value) R.drawable.ic_brand_selected else R.drawable.ic_brand_unselected), null)
      BasicText(
        text = item.title,
        modifier = Modifier.weight(1.0f, true).padding(horizontal = padding),
        style = TextStyles.heading,
      )
      // The disk cache entry is stored under item.cacheKey rather than a key derived from
      // item.image.
      val request = ImageRequest.Builder(context)
        .data(item.image)
        .diskCacheKey(item.cacheKey)
        .build()
      AsyncImage(model = request, contentDescription = null, modifier = Modifier.size(25.dp))
    }
  }
}
