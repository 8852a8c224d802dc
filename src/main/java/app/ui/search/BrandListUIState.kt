/*
 * Immutable screen state for the brand list: flags, the current query, the items, and nullable
 * dialog and event slots that the screen reads.
 */
package app.ui.search

import androidx.compose.runtime.MutableState

data class BrandListUiState(
    val loading: Boolean = false,
    val query: String? = null,
    val items: List<Item> = emptyList(),
    val enabled: Boolean = true,
    val hasSelection: Boolean = false,
    val dialog: Dialog? = null,
    val event: Event? = null,
) {

    sealed interface Dialog {
        data object ErrorDialog : Dialog
    }

    sealed interface Event {
        data class NavigateNext(val brands: String, val models: String?) : Event
        data object NavigateBack : Event
    }

    /**
     * selected is mutable Compose state inside an otherwise immutable item.
     */
    data class Item(val id: Int, val title: String, val imageURL: String?, val action: String?, val selected: MutableState<Boolean>)
}
