package catalog.moto.list

import app.ui3.DragScrollConnection
import kotlinx.coroutines.CoroutineScope

class MotoCatalogResetScroll(
    val state: MotoCatalogUiState,
    val scrollState: DragScrollConnection
) {
    /**
     * A non-empty list keeps its current offset untouched.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Resets the scroll offset when the list has no items.
        if (state.loadingState.items.isEmpty()) {
            scrollState.state.offset = 0f
        }
    }
}
