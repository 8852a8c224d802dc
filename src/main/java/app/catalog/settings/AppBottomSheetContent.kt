/*
 * Wraps the settings sheet body so an instance can be called like a composable function inside a
 * column. Each call reads the shared UI state and passes it, with the view model's clear and apply
 * handlers, to SettingsContent.
 */
package app.catalog.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope

class AppBottomSheetContent(
    val stateProvider: MutableState<CatalogSettingsUiState>,
    val viewModel: CatalogSettingsViewModel
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Reading value inside the composable makes this call recompose whenever the shared
        // MutableState is given a new state.
        val state = stateProvider.value

        SettingsContent(
            state = state,
            viewModel::onClearClick,
            viewModel::onApplyClick
        )
    }
}
