/*
 * Filters the brand list by query after a pause and publishes the matches.
 */
package app.jallanor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun LLCBrandListViewModel.searchRequest(query: String) {
    // Cancelling the job during this pause drops a superseded query.
    delay(500)

    val items = withContext(Dispatchers.Default) {
        brands.toUiItems().filter { it.title.equals(query, true) }
    }

    state.update { uiState ->
        uiState.copy(
            loading = false,
            items = items
        )
    }
}
