/*
 * Lays out the vehicle's documents as equal-width DocumentCard entries in one row, followed by a
 * 20dp gap. Move and remove actions report the card's position in documents, not the document
 * itself.
 */
package app.parking.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.pxl
import app.parking.screen.VehicleItemUiState

@Composable
fun ItemActionsListContent(
    item: VehicleItemUiState.VehicleData,
    onMoveItem:  (Int) -> Unit,
    onRemoveItem: (Int) -> Unit,
) {
    Row(modifier = Modifier.pxl(0.dp)) {
        with(item) {
            // Index 0 gets 10dp of end padding and every later card gets 10dp of start padding, so
            // two documents sit 20dp apart. weight(1f) splits the row evenly, so three cards each
            // take a third.
            documents.forEachIndexed { index, document ->
                DocumentCard(
                    document,
                    Modifier.weight(1f).padding(
                        start = if (index == 0) 0.dp else 10.dp,
                        end = if (index == 0) 10.dp else 0.dp
                    ),
                    { onMoveItem(index) },
                    { onRemoveItem(index) }
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(20.dp))
}
