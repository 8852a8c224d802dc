/*
 * Bundles the inventory list screen's paged data, filter selection, query and display flags into
 * one value. Dialog and event are each either null or one case of a sealed set, so the state
 * describes at most one dialog and one event at a time.
 */
package ui.inventory.list

import app.paging.PageState
import app.ui3.SearchDialogModel

data class InventoryListUiState(
    val loadingState: PageState<ItemModel>,
    val showData: Boolean,
    val filter: List<String>,
    val selectedFilterIndex: Int,
    val event: InventoryListEvent?,
    val query: String?,
    val dialog: Dialog?,
    val showFireworkAnimation: Boolean
) {

    sealed interface Dialog {

        data class Error(val message: String) : Dialog

        data class Search(val model: SearchDialogModel) : Dialog

        data class ScanError(val text: String) : Dialog

        data object Scan : Dialog

        data object EnterCode : Dialog
    }

    sealed interface InventoryListEvent {

        data class NavigateToNomenclature(val qrcode: String) : InventoryListEvent

        data class NavigateToInventory(val id: String) : InventoryListEvent

        data object NavigateBack : InventoryListEvent
    }
}
