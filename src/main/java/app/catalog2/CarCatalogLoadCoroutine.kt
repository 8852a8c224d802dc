package app.catalog2

import androidx.compose.foundation.lazy.LazyListState

class CarCatalogLoadCoroutine(private val listState: LazyListState) {

    // Scrolls the catalog list back to the top.
    suspend fun load() {
        // Jumps without animation and suspends, so it must run in a coroutine.
        listState.scrollToItem(0, 0)
    }

}
