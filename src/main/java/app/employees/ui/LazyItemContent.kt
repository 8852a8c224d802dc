/*
 * Renders one block of the list as a MenuBlock. It looks the block up by index in the state and
 * wraps the item click and item action callbacks so they carry that block index.
 */
package app.employees.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.blocks.BlockItemClick
import app.common.defaultPadding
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
        // blockIndex must lie within state.blocks; the caller passes indices from 0 to blocks.size
        // - 1.
        val block = state.blocks[blockIndex]
        val modifier = with(scope) { Modifier.defaultPadding(0).b() }
        val onBlockItemClick = remember(onItemClick, blockIndex) { BlockItemClick(onItemClick, blockIndex, 1) }
        val onBlockItemAction = remember(state, blockIndex) { BlockItemAction(state, blockIndex) }
        MenuBlock(
            block,
            modifier,
            onItemClick = onBlockItemClick,
            onItemAction = onBlockItemAction,
        )
    }
}
