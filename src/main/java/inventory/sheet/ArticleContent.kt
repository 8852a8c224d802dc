/*
 * Renders the inventory sheet body as a Compose content lambda: the class captures the sheet state
 * and callbacks, and when the composer invokes it, it lays out a column of optional sections. Each
 * section appears only when its part of InventorySheetState has content: an error, filter items, a
 * QR label or loaded list items. No callback is called here; each is handed to a child composable,
 * so clicks flow back to the caller through them. The page footer shares the outer box with the
 * column and is emitted whenever the body runs.
 */
package inventory.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.EmployeeListPagerState
import app.common.fillWithScroll
import app.filter.FilterSelectLambda
import app.lambda.ComposableLambdaFactory
import app.layout.padding
import app.notification.EmptyBox
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.IconLabelButton
import app.ui3.ItemChips

/**
 * Body of the inventory sheet content slot. A box bound to [listState] holds a column with the
 * optional error card, the filter chips, the optional [InventorySheetState.qrState] button and
 * the paged list with a faded top edge; the page footer follows the column.
 */
class ArticleContent(
    val listState: EmployeeListPagerState,
    val uiState: InventorySheetState,
    val onItemClick: (Int) -> Unit,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val onRetry: () -> Unit,
    val onIndexSelected: (Int) -> Unit,
    val onTertiaryAction: () -> Unit,
    val onLinkClick: () -> Unit,
    val textStyle: TextStyles,
    val onImageClick: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, composeOrDefault: Int) {
        // The body runs unless the two low bits of composeOrDefault equal 2 and the composer
        // reports it may skip. For example, 6 and 3 gives 2, so with skipping set the previous
        // output is kept, while 1 or 3 gives a value other than 2 and always composes.
        if ((composeOrDefault and 3) != 2 || !composer.skipping) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .fillWithScroll(listState, true),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The error card is added only for a non-null error; its content receives the
                    // retry, index selection, secondary and tertiary callbacks rather than
                    // handling them here.
                    if (uiState.error != null) {
                        BorderedBox(
                            modifier = Modifier.padding(0),
                            content = ComposableLambdaFactory.composableLambda(
                                680581604,
                                ErrorCardContent(uiState, onSecondaryAction, onRetry, onIndexSelected, onTertiaryAction),
                                composer,
                            ),
                        )
                    }

                    val filterItems = uiState.items
                    // Chips appear only for a non-empty item list, and each label is that item's
                    // summary value in list order. The selection lambda is remembered with uiState
                    // as its key, so it is rebuilt only when uiState changes.
                    if (filterItems.isNotEmpty()) {
                        ItemChips(
                            items = filterItems.map { it.summary.value },
                            onItemClick = onItemClick,
                            modifier = Modifier.padding(top = ArticlePadding),
                            uiState.forceDropDown,
                            uiState.selectedIndex,
                            0f,
                            0f,
                            remember(uiState) { FilterSelectLambda(uiState, 4) },
                        )
                    }

                    // Shown only when qrState is non-null; that value is the button text and a
                    // click calls onPrimaryAction.
                    uiState.qrState?.let { qr ->
                        IconLabelButton(
                            modifier = Modifier.padding(0),
                            text = qr,
                            onClick = onPrimaryAction,
                            uiState.forceDropDown,
                        )
                    }

                    val loadingState = uiState.loadingState
                    // With no loaded items neither the list nor its fade band is drawn, though the
                    // footer below is still emitted.
                    if (loadingState.items.isNotEmpty()) {
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Rows are wired to the remembered LoadMoreEffect, not to this class's
                            // onItemClick; it is rebuilt when uiState or onImageClick changes.
                            PageLazyColumn(
                                loadingState,
                                onLinkClick,
                                Modifier.fillMaxSize(),
                                textStyle,
                                onItemClick = remember(uiState, onImageClick) {
                                    LoadMoreEffect(0, uiState, onImageClick)
                                },
                            )

                            // Band at the top of the list that fades from opaque to transparent.
                            EmptyBox(
                                modifier = Modifier
                                    .height(15.dp)
                                    .align(Alignment.TopCenter)
                                    .fillMaxWidth()
                                    .background(
                                        brush = Brush.verticalGradient(
                                            listOf(Color.White, Color.White.copy(alpha = 0f)),
                                        ),
                                    ),
                            )
                        }
                    }
                }
                // Placed in the outer box after the column, so it is stacked over the column at
                // the box's top-start alignment and does not depend on how many items are loaded.
                PageFooter(uiState.loadingState, listState)
            }
        } else {
            // Skipping leaves the group emitted by the last composition untouched.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Holds constants shared by every instance rather than allocating them per composition.
     */
    companion object {

        /** Top padding for the filter chips row. */
        private val ArticlePadding = 20.dp
    }
}
