/*
 * Turns one feed position into a composable row. Because it implements the LazyItemScope item
 * lambda type, an instance can be passed directly as itemContent to items().
 */
package app.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FeedItemContent(
    val state: PromotionListUiState,
    val onSelect: (index: Int) -> Unit,
    val onAction: (id: Int, action: Int) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // The index must fall within types. A Promo gets 15 bottom padding only at index 0. A
        // Special passes its position, together with the value it emits, to onAction.
        when (val offer = state.loadingState.types[index]) {
            is PromotionListUiState.PromotionItem.Promo -> PromotionCard(
                offer,
                { onSelect(index) },
                Modifier.bottomPadding(if (index == 0) 15f else 0f)
            )
            is PromotionListUiState.PromotionItem.Special -> SpecialOfferItem(
                offer,
                { onAction(index, it) },
                Modifier.padding(bottom = 20.dp).fillMaxWidth()
            )
        }
    }
}
