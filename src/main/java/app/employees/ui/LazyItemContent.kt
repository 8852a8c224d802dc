package app.employees.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.MenuBlock

/**
 * Content of one block item of the employees list.
 */
internal class LazyItemContent(
    private val state: EmployeeMainUIState,
    private val onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, blockIndex: Int) {
        // blockIndex must lie within state.blocks; the list passes 0 until blocks.size, and
        // anything else throws IndexOutOfBoundsException.
        val block = state.blocks[blockIndex]
        MenuBlock(block, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), onItemClick = { itemIndex -> onItemClick(blockIndex, itemIndex) })
    }
}
