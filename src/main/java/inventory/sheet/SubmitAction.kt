/*
 * Sends a comment for one item through fetchCarsSince inside executeWithRetry(3), then folds the
 * returned item back into the screen. On success the item is found by id in the controller's
 * loadedItems and replaced there through replaceItem, and at the same index in the visible paging
 * list as a UI model. An error or a success clears the loading flag and sets showDownloadButton.
 */
package inventory.sheet

import app.common.RequestResult
import app.domain.CoverModel.CoverItem
import app.ui.screens.toItemModel
import inventory.sheet.InventorySheetUIState.Dialog.Message as MessageDialog
import kotlinx.coroutines.flow.update

internal class SubmitAction(
    private val viewModel: InventorySheetViewModel,
    private val item: CoverItem,
    private val comment: String
) {
    suspend fun run() {
        val result: RequestResult<CoverItem> = viewModel
            .executeWithRetry(3) {
                viewModel.inventoryRepository.fetchCarsSince(
                    viewModel.inventoryId,
                    item.id,
                    comment
                )
            }
        when (result) {
            is RequestResult.EmptyResult -> Unit

            is RequestResult.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(
                        loadingState = it.loadingState.copy(loading = false),
                        showDownloadButton = true,
                        dialog = MessageDialog(result.text)
                    )
                }
            }

            is RequestResult.SuccessResult -> {
                val itemIndex = viewModel.loadedItems.indexOfFirst { it.id == result.data.id }
                // An id that is no longer in the list leaves both lists unchanged, but the spinner
                // still stops.
                if (itemIndex > -1) {
                    viewModel.replaceItem(itemIndex, result.data)
                }

                // Relies on loadedItems and the state's items sharing positions, so the same index
                // is set in both.
                viewModel._uiState.update { state ->
                    val newPagingState = state.loadingState.copy(
                        loading = false,
                        items = (if (itemIndex > -1) state.loadingState.items.toMutableList()
                            .apply {
                                set(itemIndex, result.data.toItemModel())
                            } else state.loadingState.items).toList()
                    )

                    state.copy(loadingState = newPagingState, showDownloadButton = true)
                }
            }
        }
    }
}
