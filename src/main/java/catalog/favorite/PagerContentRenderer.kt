/*
 * Renders one lazy-list row from the tabs item at the given index and picks between a banner
 * carousel and a vehicle card by the item's runtime type. Banner rows build an AlphaPager:
 * PagerItemRenderer draws its pages and IndexCallbackAdapter relays its page changes. Vehicle rows
 * call legacyVehicle with edit and remove actions, and those actions adjust the index using the
 * shared UI state.
 */
package catalog.favorite

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ListToString
import app.uikit.AlphaPager
import app.uikit.rememberAlphaPagerState
import catalog.legacyVehicle

/**
 * Элемент списка: карусель баннеров или карточка автомобиля
 */
class PagerContentRenderer(
    private val tabs: ListToString,
    private val onTabSelected: (Int) -> Unit,
    private val state: CatalogFavoriteUIState,
    private val onEdit: (Int) -> Unit,
    private val onRemove: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        // The lazy list supplies the row position, which must be a valid position in tabs.items.
        val content = tabs.items[index]
        // The vehicle card's boolean argument is false only when content.loading is true and
        // content.loaded is false. Every other combination enables it.
        when (content) {
            is CatalogFavoriteUIState.Content.Banners -> AlphaPager(
                rememberAlphaPagerState(),
                content.items.size,
                IndexCallbackAdapter(onTabSelected),
                with(scope) {
                    // animateItem is only reachable inside LazyItemScope, hence the with(scope)
                    // block. A null fadeInSpec turns off the fade-in, while placement animation
                    // stays on. The aspect ratio derives height from width, so a 356 dp wide
                    // carousel is 200 dp tall.
                    Modifier
                        .padding(vertical = 15.dp)
                        .aspectRatio(1.78f)
                        .animateItem(fadeInSpec = null)
                },
                PagerItemRenderer(content),
            )

            is CatalogFavoriteUIState.Content.Vehicle -> legacyVehicle(
                content.model,
                with(scope) {
                    // Vehicle rows get 20 dp side insets and 5 dp vertical spacing, compared with
                    // 15 dp vertical spacing for banners. They use the same no-fade item
                    // animation.
                    Modifier
                        .padding(horizontal = 20.dp, vertical = 5.dp)
                        .animateItem(fadeInSpec = null)
                },
                !state.content.loading || state.content.loaded,
                SelectPageAction(onEdit, index, state),
                SelectPageAltAction(onRemove, index, state),
            )
        }

    }
}
