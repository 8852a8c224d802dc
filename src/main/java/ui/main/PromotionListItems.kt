/*
 * Chooses the composable for one row of a promotion's item list from the runtime type of the entry
 * at the given index, and wires that row's callbacks. Toggle and expandable rows get adapters
 * bound to the index, so their move and swipe callbacks learn which row fired. Button and card
 * rows get the plain callbacks with no index.
 */
package ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.AppColors
import app.ui3.DefaultCard
import app.ui3.SwatchList

internal class PromotionListItems(
    private val promotion: MenuEvent,
    private val onItemMove: (Int, Int) -> Unit,
    private val onItemSwipe: (Int, Int) -> Unit,
    private val onItemClick: () -> Unit,
    private val onItemDismiss: () -> Unit,
    private val onItemRetry: () -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in promotion.items; the entry is looked up on every
        // recomposition.
        when (val item = promotion.items[index]) {
            is MenuEvent.PromotionEntry.ToggleEntry -> {
                with(scope) {
                    // A checked toggle gets the selected content colour and an accent border; an
                    // unchecked one gets the unselected colour and no border.
                    SwatchList(
                        label = item.block,
                        modifier = Modifier
                            .topPadding(0.dp)
                            .b(),
                        contentColor = if (item.checked) AppColors.selectedContent else AppColors.unselectedContent,
                        border = if (item.checked) AppColors.accent else null,
                        onSelect = SelectionCallbackAdapter(onItemMove, index)
                    )
                }
            }

            is MenuEvent.PromotionEntry.ExpandableEntry -> {
                with(scope) {
                    // Click and swipe both carry this row's index but go to different callbacks: a
                    // click goes to onItemMove, a swipe to onItemSwipe.
                    ItemList(
                        entry = item,
                        onClick = IndexCallbackAdapter(onItemMove, index),
                        onSwipe = DisposableCallbackFactory(onItemSwipe, index),
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .b()
                    )
                }
            }

            is MenuEvent.PromotionEntry.ButtonEntry -> {
                with(scope) {
                    ItemCard(
                        entry = item,
                        itemClick = onItemClick,
                        itemDismiss = onItemDismiss,
                        modifier = Modifier
                            .topPadding(0.dp)
                            .b()
                    )
                }
            }

            is MenuEvent.PromotionEntry.CardEntry -> {
                with(scope) {
                    // The card lambda's receiver is the column scope that PromotionCardBody needs,
                    // and the prompt's settings request ends up at onItemRetry.
                    DefaultCard(
                        modifier = Modifier.topPadding(0.dp)
                    ) { PromotionCardBody(item, onItemRetry)(this) }
                }
            }
        }
    }
}
