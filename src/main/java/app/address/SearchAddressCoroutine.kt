/*
 * Searches addresses for the query and replaces uiState.suggests with each result's value. On
 * cancellation or any other exception it only logs, so the previous suggestions stay on screen.
 */
package app.address

import app.logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun searchAddressCoroutine(dialogViewModel: EditAddressDialogViewModel, query: String) {
    try {
        val result = dialogViewModel.addressSearch.search(query)
        dialogViewModel.uiState.update {
            it.copy(suggests = result.map { it.value })
        }
    } catch (e: CancellationException) {
        Logger.cancelled(e)
    } catch (e: Exception) {
        Logger.e(e)
    }
}
