package inventory.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inventory3.DetailRow

/** The sheet row at [index]; only the first row gets 10dp above it. A click reports the index. */
@Composable
fun SheetItemsLambda(state: InventorySheetState, index: Int, onEvent: (Int) -> Unit) {
    DetailRow(state.loadingState.items[index], { onEvent(index) }, Modifier.padding(top = if (index == 0) 10.dp else 0.dp))
}
