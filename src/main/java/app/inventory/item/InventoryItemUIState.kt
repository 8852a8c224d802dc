/*
 * Holds the immutable screen state for one inventory item, replaced as a whole through copy on
 * each change.
 */
package app.inventory.item

import app.inventory3.ItemDetailsDialogModel
import app.ui3.InputValue

data class InventoryItemUIState(
    val id: String,
    val loading: Boolean,
    val showData: Boolean,
    val dataItems: List<ItemRowModel>,
    val countText: String,
    val location: String,
    val locations: List<String>,
    val imagePosition: Int = 0,
    val images: List<InputValue>,
    val uploadingImageIndex: Int,
    val event: Event?,
    val dialog: Dialog?,
    val buttonEnabled: Boolean,
) {
    /**
     * One-off actions the screen performs, such as navigation, taking a photo or requesting a
     * location from a provider.
     */
    sealed interface Event {
        data class NavigateToInventory(val id: String) : Event
        data object NavigateBack : Event
        data object MakePhoto : Event
        data class RequestLocation(val provider: String) : Event
    }

    /**
     * At most one dialog is shown at a time, because dialog holds a single nullable value.
     */
    sealed interface Dialog {
        data class Message(val text: String) : Dialog
        data class Submit(val model: ItemDetailsDialogModel) : Dialog
        data class Warning(val model: SecondScanDialogModel) : Dialog
        data object Gps : Dialog
        data class SearchError(val message: String) : Dialog
        data class Error(val text: String) : Dialog
    }

}
