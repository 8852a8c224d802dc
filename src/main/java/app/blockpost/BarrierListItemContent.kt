/*
 * Renders one group card from the list at the given index, enabled only while no load is running.
 */
package app.blockpost

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BarrierListItemContent(
    items: List<BlockPostUiModel>,
    state: BlockPostListState,
    onItemClick: (Int, Int) -> Unit,
    index: Int,
) {
    val item = items[index]
    // Remembered per callback and index, so recomposition reuses the same adapter instance.
    val onClick = remember(onItemClick, index) { ItemClickAdapter(onItemClick, index) }
    BlockPostCard(
        Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        item,
        !state.loading,
        onClick,
    )
}
