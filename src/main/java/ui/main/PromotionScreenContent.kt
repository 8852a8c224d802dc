/*
 * Lays out the promotion items as a lazy column whose top offset follows the surrounding frame's
 * padding. Declaring the items is left to ListContentRenderer, which receives the same five
 * callbacks unchanged.
 */
package ui.main

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PromotionScreenContent(
    private val state: MenuEvent,
    private val onItemMove: (Int, Int) -> Unit,
    private val onItemSwipe: (Int, Int) -> Unit,
    private val onItemClick: () -> Unit,
    private val onItemDismiss: () -> Unit,
    private val onItemRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Only the top inset is taken from the frame's padding, and it is animated. If the top
        // padding drops, for example from 56dp to 0dp, the list glides up instead of jumping.
        val animatedTopPadding by animateDpAsState(
            targetValue = padding.calculateTopPadding(),
            label = "TopPaddingAnimation"
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = animatedTopPadding),
            contentPadding = PaddingValues(
                bottom = 20.dp
            )
        ) {
            ListContentRenderer(
                promotion = state,
                onItemMove = onItemMove,
                onItemSwipe = onItemSwipe,
                onItemClick = onItemClick,
                onItemDismiss = onItemDismiss,
                onItemRetry = onItemRetry
            )(this)
        }
    }
}
