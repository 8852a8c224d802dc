/*
 * Loads the catalog through carRepository with the pending searchTitle and searchUrl, using
 * executeWithRetry with a count of 3.
 */
package app.catalog2

import app.common.RequestResult
import kotlinx.coroutines.flow.update

internal suspend fun CarCatalogViewModel.initFilter() {
    when (val requestResult =
        executeWithRetry(3) { carRepository.loadCatalog(searchTitle, searchUrl) }) {
        is RequestResult.EmptyResult -> {
            // On empty or success the search parameters are cleared. On error they are kept,
            // loading stops and the error dialog is shown.
            searchTitle = null
            searchUrl = null
        }

        is RequestResult.SuccessResult -> {
            searchTitle = null
            searchUrl = null
        }

        is RequestResult.ErrorResult -> {
            stateFlow.update {
                it.copy(
                    loadingState = it.loadingState.copy(loading = false),
                    dialog = CarCatalogUIState.CarCatalogDialog.ErrorDialog
                )
            }
        }
    }
}
