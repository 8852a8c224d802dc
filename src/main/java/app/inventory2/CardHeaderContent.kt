package app.inventory2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.RatioBar

/** The inventory's progress: items processed of all its items. */
@Composable
fun CardHeaderContent(state: InventoryUiState) {
    val progress = state.progressModel ?: return
    RatioBar(progress.cur, progress.total, Modifier.padding(20.dp))
}
