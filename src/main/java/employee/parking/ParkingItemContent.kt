/*
 * Lays out the parking list screen: optional filter chips, an optional query button, a paged list
 * that fills the remaining height, and a fixed button for a new entry. The items come from
 * parkingListItems, which receives onCopy and onCountChange. Overlays that depend on item flags
 * are drawn above the column: the firework animation, the page footer and the copy notice. This
 * composable holds no state of its own and sends every user action out through its callbacks.
 */
package employee.parking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.bottomPadding
import app.common.defaultPadding
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.ui3.FireworkAnimationComponent
import app.ui3.IconButton
import app.ui3.IconLabelButton
import app.ui3.ItemChips
import app.ui3.showWithFade

/**
 * The opt-in is needed because pullRefresh and PullRefreshState are experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParkingItemContent(
    item: EmployeeParkingListUIState,
    onClick: () -> Unit,
    pager: PullRefreshState,
    onSelect: (Int) -> Unit,
    onEdit: () -> Unit,
    onNew: () -> Unit,
    onAdd: () -> Unit,
    onCopy: (Int) -> Unit,
    onCountChange: (Int) -> Unit
) {
    // Later children of this Box are drawn above earlier ones, so the copy notice sits over the
    // footer, the fireworks and the column.
    Box(Modifier.fillMaxSize()) {
        Column {
            // The chips row is left out when there are no filters. onSelect receives the tapped
            // chip's index.
            if (item.filterItems.isNotEmpty()) {
                ItemChips(
                    Modifier.padding(top = 20.dp),
                    item.filterItems,
                    false,
                    item.selectedFilterIndex,
                    onSelect,
                    0.dp,
                    0.dp
                )
            }
            // This appears only while a query is set, and tapping it calls onEdit.
            item.query?.let {
                IconLabelButton(
                    modifier = defaultPadding(),
                    text = it,
                    onClick = onEdit
                )
            }
            // weight(1f) gives the list the height left between the header and the bottom button,
            // so the button stays on screen.
            Box(Modifier.weight(1f)) {
                PageLazyColumn(
                    item.loading,
                    onAdd,
                    Modifier.pullRefresh(pager, true),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    // The list items are built from the same ui state and get the copy and count
                    // callbacks.
                    parkingListItems(item, onCopy, onCountChange)
                }
                // Fades the list out under its top edge
                Spacer(
                    Modifier
                        .align(Alignment.TopCenter)
                        .height(15.dp)
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(listOf(Color.White, Color.White.copy(alpha = 0f))))
                )
            }
            // The button sits in the column below the list, so scrolling never hides it. Its white
            // background covers what lies under the bottom padding.
            IconButton(
                true,
                "Новый договор",
                onNew,
                Modifier
                    .bottomPadding()
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                padding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp)
            )
        }
        // The animation covers the whole screen while the flag is set, and it gets the onClick
        // callback.
        if (item.showFireworkAnimation) {
            FireworkAnimationComponent(Modifier.fillMaxSize(), onClick)
        }
        // The footer shares the list's loading state and the pull-refresh state.
        PageFooter(
            pageState = item.loading,
            state = pager
        )
        // The copy notice is centred on the screen, and item.showCopyPopup controls whether it
        // shows.
        showWithFade(
            visible = item.showCopyPopup,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
