package app.catalog.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as q0_2
import androidx.compose.foundation.layout.ColumnScope as t_2

class AppBottomSheetContent(
    val stateProvider: q0_2<CatalogSettingsUiState>,
    val viewModel: CatalogSettingsViewModel
) {

    @Composable
    operator fun t_2.invoke() {
        val state = stateProvider.value

        // The handlers are positional: clear comes before apply, so swapping them swaps the
        // buttons' actions. They are bound references to this viewModel.
        SettingsContent(
            state = state,
            viewModel::onClearClick,
            viewModel::onApplyClick
        )
    }
}
