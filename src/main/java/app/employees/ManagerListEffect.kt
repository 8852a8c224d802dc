package app.employees

import app.employees.ManagerListUIState as ManagerListUiState
import app.ui3.DragScrollConnection

// Resets the drag offset once the page has no items left.
internal suspend fun ManagerListEffect(
    viewModel: ManagerListUiState,
    listState: DragScrollConnection,
) {
    val pageState = viewModel.loading
    // A non-empty page keeps whatever offset the drag left.
    if (pageState.items.isEmpty()) {
        listState.state.animateTo(0f)
    }
}
