/*
 * Loads one page of the moto catalog for the given paging mode, building the fetch request from
 * the current filter state and the page offset. Failures go through
 * PagingController.applyModeState, and a failed first load also switches the screen to its error
 * view. Successful pages are handed to onItemsLoaded.
 */
package catalog.moto.list

import Ua.G_2
import app.common.RequestResult
import app.domain.MotoCatalogDataFetch
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import catalog.CatalogListItemModel

internal suspend fun MotoCatalogViewModel.loadPrivate(
    loadMode: LoadMode,
    state: PageState<CatalogListItemModel>
) {
    val result = executeWithRetry(3) {
        // The same filterState supplies both the sort and the filter, and the offset comes from
        // the page state in every mode.
        G_2.c(
            MotoCatalogDataFetch(
                fromScratch = loadMode == LoadMode.FROM_SCRATCH,
                filterRepository = filterRepository,
                newOffset = state.offset,
                sortSpec = filterState.sort,
                filterState = filterState
            )
        )
    }
    when (result) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> {
            PagingController.applyModeState(mode = loadMode, state = state) { originalMode ->
                updateUiState { it.copy(isLoading = false) }
                // Only a from-scratch failure shows the error view; a failed later page just stops
                // the loading indicator.
                if (loadMode == LoadMode.FROM_SCRATCH) {
                    updateUiState {
                        it.copy(
                            isError = true,
                            showError = true,
                            showLoading = false
                        )
                    }
                }
            }
        }

        is RequestResult.SuccessResult -> onItemsLoaded(
            mode = loadMode,
            items = result.data.items,
            pageState = state
        ) {
            // Given to onItemsLoaded as a callback that hides the empty-result state.
            updateUiState {
                updateLoadingState(showEmptyResult = false)
            }
        }
    }
}
