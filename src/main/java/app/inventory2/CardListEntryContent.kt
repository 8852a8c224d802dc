package app.inventory2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.inventory3.ItemCard
import app.ui3.BorderedBox

/** The inventory's card (not clickable here) and, under it, its actions. */
@Composable
fun CardListEntryContent(state: InventoryUiState, onFinishClick: () -> Unit, onShowPerformance: () -> Unit) {
    val model = state.model ?: return
    ItemCard(Modifier.topPadding(0), false, model) {}
    BorderedBox(Modifier.padding(20.dp).fillMaxWidth()) {
        CardActionsContent(state, onFinishClick, onShowPerformance)
    }
}
