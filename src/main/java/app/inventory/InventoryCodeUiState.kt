package app.inventory

/**
 * The code-entry screen of one inventory: the code typed or scanned, whether it can be searched,
 * and one pending event or dialog.
 */
data class InventoryCodeUiState(
    val itemId: String,
    val code: String = "",
    val isBusy: Boolean = false,
    val event: UiEvent? = null,
    val dialog: DialogState? = null,
) {
    sealed interface UiEvent {
        data object NavigateBack : UiEvent
        data class NavigateToItem(val itemId: String, val code: String, val scanned: Boolean) : UiEvent
    }

    sealed interface DialogState {
        data class ScanError(val text: String) : DialogState
        data object ScannerDialog : DialogState
    }
}
