/*
 * Draws the region list in a column, reading the UI state from a Compose State and sending item
 * and save clicks to the view model.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class BottomSheetContent(
    private val stateHolder: State<RegionListUiState>,
    private val viewModel: RegionListBottomSheetViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        RegionListContent(
            regionListUiState = stateHolder.value,
            onRegionItemClick = remember(viewModel) { viewModel::onItemClick },
            onSaveButtonClick = remember(viewModel) { viewModel::onSaveClick }
        )
    }
}
