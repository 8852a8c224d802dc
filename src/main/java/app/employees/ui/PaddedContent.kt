/*
 * Lays out the state's blocks as a lazy column that fills the available space and uses the list
 * state it is given, so the owner of that state can observe scrolling. Its top padding follows the
 * scaffold's padding through an animation rather than jumping to the new value.
 */
package app.employees.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List of the blocks, shifted down by the animated top padding of the surrounding layout.
 */
internal class PaddedContent(
    private val listState: LazyListState,
    private val state: EmployeeMainUIState,
    private val onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val topPadding by animateDpAsState(padding.calculateTopPadding(), label = "TopPaddingAnimation")
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding),
            state = listState,
            contentPadding = PaddingValues(bottom = 20.dp),
        ) {
            // One item per block; each item receives its own index and builds a LazyItemContent
            // for it.
            items(state.blocks.size) { index ->
                LazyItemContent(state, onItemClick)(this, index)
            }
        }
    }
}
