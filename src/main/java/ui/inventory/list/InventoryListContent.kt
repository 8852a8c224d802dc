/*
 * Draws the inventory list screen purely from the given UI state and callbacks, so the caller owns
 * all state and decides what each user action does. When showData is set, a column stacks filter
 * chips, an optional query button, a pull-to-refresh paged list that takes the remaining height, a
 * fade strip and a bottom bar with scan and manual-entry buttons. The paging footer is drawn
 * whatever showData is. The firework animation comes last in the box, so it sits on top of
 * everything, and its end calls onBack.
 */
package ui.inventory.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.common.elevatedShadow
import app.common.topPadding
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.ui3.ClickableCard
import app.ui3.FireworkAnimationComponent
import app.ui3.IconLabelButton
import app.ui3.ItemChips

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun InventoryListContent(
    state: InventoryListUiState,
    scrollState: PullRefreshState,
    onBack: () -> Unit,
    onFilterSelected: (Int) -> Unit,
    onClearQuery: () -> Unit,
    onRetry: () -> Unit,
    lazyListState: LazyListState,
    onItemClick: (Int) -> Unit,
    onScanAction: () -> Unit,
    onSearchAction: () -> Unit,
) {
    // One full-size modifier is shared by the outer box, the paged list and the firework
    // animation, so each of them fills its parent.
    val modifier: Modifier = Modifier.fillMaxSize()
    val baseColor = Color.White
    // This is the same white at zero alpha, so the gradient below keeps a white tint while it
    // fades instead of blending toward another colour.
    val fadedBaseColor = baseColor.copy(alpha = 0f)
    Box(
        modifier = modifier
    ) {
        // When showData is false the whole column is skipped, leaving only the footer and, if it
        // is on, the animation.
        if (state.showData) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // The chip labels come from state.filter and the highlighted chip from
                // selectedFilterIndex, and a tap passes the chip's index to onFilterSelected.
                ItemChips(
                    modifier = Modifier
                        .padding(
                            top = 20.dp
                        )
                        .fillMaxWidth(),
                    items = state.filter,
                    false,
                    activeItem = state.selectedFilterIndex,
                    onActiveChanged = onFilterSelected,
                    0.dp,
                    0.dp
                )
                // A button with the current query text appears only while query is non-null, and
                // clicking it calls onClearQuery.
                state.query?.let { query ->
                    IconLabelButton(
                        modifier = Modifier.topPadding(0),
                        text = query,
                        onClick = onClearQuery,
                    )
                }
                // weight(1f) gives the list all the height left after the chips, the query and the
                // bottom bar, which keeps the bar at the bottom. pullRefresh with enabled set to
                // true feeds the pull gesture into scrollState.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .pullRefresh(scrollState, true)
                ) {
                    // The row count is read from loadingState.items, and onRetry is passed as the
                    // load-more request.
                    PageLazyColumn(
                        pageState = state.loadingState,
                        onLoadMoreRequest = onRetry,
                        modifier = modifier,
                        state = lazyListState,
                        content = {
                            items(state.loadingState.items.size) { index ->
                                with(
                                    InventoryListItems(
                                        state = state,
                                        onItemClick = onItemClick
                                    )
                                ) {
                                    // Each row builds an InventoryListItems from the same state
                                    // and click callback, then calls its LazyItemScope invoke with
                                    // the row index.
                                    invoke(index)
                                }
                            }
                        }
                    )
                }
                // Fades the list out above the bottom action bar.
                Spacer(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(15.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    baseColor,
                                    fadedBaseColor
                                )
                            )
                        )
                )
                // The bottom bar is an elevated white strip. Its two equal-weight cards sit 2 dp
                // apart (1 dp end plus 1 dp start), and only the outer corners are rounded, so the
                // pair reads as one split button.
                Row(
                    modifier = Modifier
                        .elevatedShadow()
                        .background(
                            color = baseColor,
                            shape = RectangleShape
                        )
                        .padding(
                            vertical = 10.dp,
                            horizontal = 20.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    ClickableCard(
                        modifier = Modifier
                            .padding(
                                end = 1.dp
                            )
                            .weight(1f),
                        true,
                        content = EntryButtons.scanButton,
                        shape = RoundedCornerShape(
                            topStart = 5.dp,
                            bottomStart = 5.dp
                        ),
                        onClick = onScanAction
                    )
                    // The manual-entry card fires onSearchAction.
                    ClickableCard(
                        modifier = Modifier
                            .padding(
                                start = 1.dp
                            )
                            .weight(1f),
                        true,
                        content = EntryButtons.manualButton,
                        shape = RoundedCornerShape(
                            topEnd = 5.dp,
                            bottomEnd = 5.dp
                        ),
                        onClick = onSearchAction
                    )
                }
            }
        }
        // The footer gets the same pull-refresh state as the list box. It sits outside the
        // showData branch, so it stays on screen even when the list is hidden.
        PageFooter(
            state.loadingState,
            scrollState
        )
        // Drawn after everything else in the box so it overlays the screen; onBack runs once the
        // animation ends.
        if (state.showFireworkAnimation) {
            FireworkAnimationComponent(
                modifier = modifier,
                onAnimationEnd = onBack
            )
        }
    }
}
