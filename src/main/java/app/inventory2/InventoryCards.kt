/*
 * The inventory screen's cards as plain composables; the first-commit Card*Content.kt classes hold explicit-Composer code and stay out of the build (README).
 */
package app.inventory2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.inventory3.DetailRow
import app.inventory3.InventorySheetItem
import app.inventory3.ItemCard
import app.style.AppColors
import app.ui3.BorderedBox
import app.ui3.RatioBar
import app.ui3.TextButton

/** The inventory's progress: items processed of all its items. */
@Composable
fun CardHeaderContent(state: InventoryUiState) {
    val progress = state.progressModel ?: return
    RatioBar(progress.cur, progress.total, Modifier.padding(20.dp))
}

/** Finish the inventory (when it can be finished) and open its whole sheet; both wait for loading. */
@Composable
fun CardActionsContent(state: InventoryUiState, onFinishClick: () -> Unit, onShowPerformance: () -> Unit) {
    val isLoading = state.loadingState.loading
    if (state.showEndButton) {
        TextButton(!isLoading, Modifier.topPadding(0), onFinishClick, "Завершить инвентаризацию", backgroundColor = AppColors.accent)
    }
    TextButton(
        !isLoading,
        Modifier.padding(start = 20.dp, top = if (state.showEndButton) 10.dp else 20.dp, end = 20.dp, bottom = 20.dp),
        onShowPerformance,
        "Посмотреть всю ведомость",
        backgroundColor = Color.Black,
    )
}

/** The inventory's card (not clickable here) and, under it, its actions. */
@Composable
fun CardListEntryContent(state: InventoryUiState, onFinishClick: () -> Unit, onShowPerformance: () -> Unit) {
    val model = state.model ?: return
    ItemCard(Modifier.topPadding(0), false, model) {}
    BorderedBox(Modifier.padding(20.dp).fillMaxWidth()) {
        CardActionsContent(state, onFinishClick, onShowPerformance)
    }
}

/** The progress bar in its box. */
@Composable
fun CardListItemContent(state: InventoryUiState) {
    BorderedBox(Modifier.topPadding(0).fillMaxWidth()) {
        CardHeaderContent(state)
    }
}

/** The processed item at [index]; a click reports the index. */
@Composable
fun CardItemsListContent(state: InventoryUiState, index: Int, onItemClick: (Int) -> Unit) {
    val item: InventorySheetItem = state.loadingState.items[index]
    DetailRow(item, { onItemClick(index) })
}
