package employee

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui3.DragScrollConnection

@Composable
internal fun ScrollToTopEffect(
    state: AllEmployeesUiState,
    viewModel: DragScrollConnection
) {
    // Keyed on emptiness, so this runs only when the list switches between empty and non-empty.
    LaunchedEffect(state.loadingState.items.isEmpty()) {
        // Reset the collapsed header when the list becomes empty
        if (state.loadingState.items.isEmpty()) {
            viewModel.state.offset = 0f
        }
    }
}
