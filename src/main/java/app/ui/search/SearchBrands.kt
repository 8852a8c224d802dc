/*
 * After a 500 ms pause, keeps the items whose titles hold the query, ignoring case; items are
 * built from the whole list off the main thread, so their ids stay full-list positions.
 */
package app.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun BrandListViewModel.searchBrands(query: String) {
    // Debounce input before filtering
    delay(500)
    val items = withContext(Dispatchers.Default) { brands.toItems().filter { it.title.contains(query, true) } }
    state.update { it.copy(loading = false, items = items) }
}
