/*
 * Holds the brand screen's immutable state: flags, an optional query, rows, an optional dialog and
 * an optional event. Item.selected is a MutableState, so a row's selection can change without
 * copying the whole state.
 */
package app.jallanor

import androidx.compose.runtime.MutableState

data class LLCBrandListUIState(
    val loading: Boolean = false,
    val query: String? = null,
    val items: List<Item> = emptyList(),
    val enabled: Boolean = true,
    val buttonEnabled: Boolean = true,
    val dialog: DialogState? = null,
    val event: UiEvent? = null
) {
    sealed interface DialogState {
        data object Error : DialogState
    }

    sealed interface UiEvent {
        data object NavigateBack : UiEvent
        data class NavigateNext(val brands: String) : UiEvent
    }

    data class Item(
        val originalIndex: Int,
        val title: String,
        val icon: String,
        val iconCacheKey: String?,
        val selected: MutableState<Boolean>
    )
}
