/*
 * Fetches the inventory's catalog link inside executeWithRetry(3), cuts the file name out of it
 * with fileNameRegex and wraps both in a download event. The result then clears the loading flag
 * that onDownloadClick set, and either shows the error text in a message dialog or hands the event
 * to throttleEvent. An empty result changes nothing, including the loading flag.
 */
package inventory.sheet

import app.common.DisplayedException
import app.common.RequestResult
import app.common.fileNameRegex
import inventory.sheet.InventorySheetUIState.Dialog.Message as MessageDialog
import inventory.sheet.InventorySheetUIState.Event
import inventory.sheet.InventorySheetUIState.Event.DownloadFile as DownloadFileEvent
import kotlinx.coroutines.flow.update

internal class DownloadClickAction(private val viewModel: InventorySheetViewModel) {
    suspend fun run() {
        val result: RequestResult<Event> = viewModel
            .executeWithRetry(3) {
                val downloadLink = viewModel.inventoryRepository.getCarCatalog(
                    viewModel.inventoryId
                )
                val fileName = fileNameRegex.find(downloadLink)
                    ?: throw DisplayedException("Неверное имя файла")
                DownloadFileEvent(downloadLink, fileName.value)
            }
        when (result) {
            is RequestResult.EmptyResult -> Unit

            is RequestResult.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(
                        loadingState = it.loadingState.copy(loading = false),
                        dialog = MessageDialog(result.text)
                    )
                }
            }

            is RequestResult.SuccessResult -> {
                viewModel._uiState.update {
                    it.copy(
                        loadingState = it.loadingState.copy(loading = false),
                        event = viewModel.throttleEvent(result.data)
                    )
                }
            }
        }
    }
}
