package app.jallanor

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The company brand list's state, as its view model and rows name it. */
typealias BrandListUiState = LLCBrandListUIState

val LLCBrandListUIState.Item.image: String get() = icon
val LLCBrandListUIState.Item.cacheKey: String? get() = iconCacheKey

/** One brand of the list; a click reports the brand's place in the whole list. */
@Composable
fun LazyItemScope.BrandItemRow(item: LLCBrandListUIState.Item, context: Context, onClick: () -> Unit) =
    BrandListItem(LLCBrandListUIState(items = listOf(item)), { onClick() }, context)(this, 0)
