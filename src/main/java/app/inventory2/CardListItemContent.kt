package app.inventory2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.topPadding
import app.ui3.BorderedBox

/** The progress bar in its box. */
@Composable
fun CardListItemContent(state: InventoryUiState) {
    BorderedBox(Modifier.topPadding(0).fillMaxWidth()) {
        CardHeaderContent(state)
    }
}
