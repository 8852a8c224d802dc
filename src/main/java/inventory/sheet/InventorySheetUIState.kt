/*
 * Holds one immutable snapshot of the inventory sheet screen: paging state, filter tabs with their
 * selection, an employee drop-down, progress, and at most one pending dialog and one pending
 * event. Each change builds a new copy of this snapshot.
 */
package inventory.sheet

import app.common.ListToString
import app.inventory3.InventorySheetItem
import app.inventory3.ItemDetailsDialogModel
import app.paging.PageState
import app.ui3.SearchDialogModel
import ui.inventory.list.ItemModel

data class InventorySheetUIState(
    val id: String = "",
    val loadingState: PageState<InventorySheetItem> = PageState(),
    val userLoading: Boolean = false,
    val forceDropDown: Boolean = false,
    val progressModel: ItemModel.ProgressModel? = null,
    val filters: ListToString<FilterItem> = ListToString(emptyList()),
    val selected: Int = 0,
    val dropDownSelected: Int = 0,
    val dropDownItems: List<Employee> = emptyList(),
    val enabled: Boolean = true,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val query: String? = null,
    val showDownloadButton: Boolean = false,
) {
    data class FilterItem(
        val title: String,
        val count: String?
    ) {

        /**
         * Declared in the body, so equals, hashCode and copy ignore it. It simply returns title on
         * first access.
         */
        val summary: Lazy<String> = lazy { title }
    }

    sealed interface Event {
        data class Scan(
            val id: String,
            val qrCode: String
        ) : Event

        data class DownloadFile(
            val url: String,
            val fileName: String
        ) : Event

        data object NavigateBack : Event
    }

    data class Employee(
        val avatar: String,
        val name: String,
        val count: String
    )

    sealed interface Dialog {
        data class Message(val text: String) : Dialog
        data class Error(val text: String) : Dialog
        data class User(val text: String) : Dialog
        data class ItemDetails(val model: ItemDetailsDialogModel) : Dialog
        data class Search(val model: SearchDialogModel) : Dialog
    }
}
