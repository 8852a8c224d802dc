package app.ui.search

import D0.y0_2

/**
 * dialog and event travel in the state; null means no dialog is shown and no navigation is
 * pending.
 */
data class BrandListUIState(
    val loading: Boolean = false,
    val query: String? = null,
    val items: List<Item> = emptyList(),
    val enabled: Boolean = true,
    val buttonEnabled: Boolean = true,
    val dialog: Dialog2? = null,
    val event: Event? = null,
) {

    sealed interface Dialog2 {
        data object Error : Dialog2
    }

    sealed interface Event {
        data class NavigateNext(val brands: String, val models: String?) : Event
        data object NavigateBack : Event
    }

    data class Item(val originalIndex: Int, val title: String, val icon: String?, val iconCacheKey: String?, val selected: y0_2)
}
