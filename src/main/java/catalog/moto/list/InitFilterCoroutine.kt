/*
 * Loads the catalog through the repository inside executeWithRetry with an argument of 3. It then
 * clears the seller and source fields on success or empty result, or ends loading and shows an
 * error dialog.
 */
package catalog.moto.list

import app.common.RequestResult
import kotlinx.coroutines.flow.update

internal suspend fun MotoCatalogViewModel.initFilter() {

    val result = executeWithRetry(3){
        repository.loadCatalog(sellerName, sellerPhone, sourceUrl)
    }

    when (result) {
        is RequestResult.EmptyResult, is RequestResult.SuccessResult -> {
            // Clearing these after a load that did not error means a later call passes nulls to
            // loadCatalog; after an error they stay set.
            sellerName = null
            sellerPhone = null
            sourceUrl = null
        }

        is RequestResult.ErrorResult -> uiState.update {
            it.copy(loadingState = it.loadingState.copy(loading = false), dialog = MotoCatalogUiState.Dialog.ErrorDialog)
        }
    }
}
