package app.employees

import app.ui3.DragScrollConnection

// Resets the drag offset once the page has no items left.
internal suspend fun ManagerListEffect(
    viewModel: ManagerListUiState,
    listState: DragScrollConnection,
) {
    val pageState = viewModel.pageState
    // A non-empty page keeps whatever offset the drag left.
    if (pageState.items.isEmpty()) {
        listState.offset.animateTo(0f)
    }
}
