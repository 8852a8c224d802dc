/*
 * Holds the immutable screen state for one inventory document: the paging state of its sheet
 * items, the progress and header models, button flags, and at most one pending event and one
 * dialog. Every change is made by copying the whole state, and a null event or dialog means
 * nothing is pending or shown.
 */
package app.inventory2

import app.inventory3.InventorySheetItem
import app.inventory3.ItemDetailsDialogModel
import app.paging.PageState
import ui.inventory.list.ItemModel

data class InventoryUiState(
    val id: String,

    val loadingState: PageState<InventorySheetItem>,
    val progressModel: ItemModel.ProgressModel?,
    val model: ItemModel?,

    val showEndButton: Boolean,
    val showNewItemButton: Boolean,
    val isBeginningOfInventory: Boolean,

    val event: Event?,
    val dialog: Dialog?,
) {

    /**
     * The dialog currently on screen: the end confirmation, an error carrying its message text, or
     * the details of a single item.
     */
    sealed interface Dialog {
        data object EndDialog : Dialog {
            override fun toString(): String = "End"
        }
        data class ErrorDialog(val text: String) : Dialog {
            override fun toString(): String {
                return "Error(text=$text)"
            }
        }
        data class ItemDialog(val model: ItemDetailsDialogModel,) : Dialog
    }


    /**
     * One-shot actions for the screen to carry out, such as leaving it or opening another screen
     * for the given document id.
     */
    sealed interface Event {
        data object NavigateBackEvent : Event {
            override fun toString(): String = "NavigateBack"
        }
        data class AddNewItemEvent(val id: String) : Event {
            override fun toString(): String {
                return "AddNewItem(id=$id)"
            }
        }
        data class ShowNomenclatureSheetListEvent(val id: String) : Event {
            override fun toString(): String {
                return "ShowNomenclatureSheetList(id=$id)"
            }
        }

    }

    /**
     * Prints every field under the name InventoryUIState, with nested dialogs and events shown in
     * their short forms such as End or NavigateBack.
     */
    override fun toString(): String {
        return "InventoryUIState(" +
                "id=$id, " +
                "loadingState=$loadingState, " +
                "progressModel=$progressModel, " +
                "model=$model, " +
                "showEndButton=$showEndButton, " +
                "showNewItemButton=$showNewItemButton, " +
                "isBeginningOfInventory=$isBeginningOfInventory, " +
                "event=$event, " +
                "dialog=$dialog)"
    }
}
