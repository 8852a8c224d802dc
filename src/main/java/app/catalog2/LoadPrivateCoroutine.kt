/*
 * Fetches one page of favorite data through executeWithRetry and merges it into the catalog's
 * paged list. The offset comes from the given PageState, and the sort and filter come from
 * filterState. On success, CatalogItemAdapter maps the items and applyLoadedItems applies them.
 * Errors go through PagingController.applyModeState, and an empty result changes nothing.
 */
package app.catalog2

import app.common.RequestResult
import app.domain.CarListResponse
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import catalog.CatalogListItemModel

internal suspend fun CarCatalogViewModel.loadPrivate(
    mode: LoadMode,
    state: PageState<CatalogListItemModel>
) {
    // Requests five items per page; loadStaticList is true for every mode except MORE.
    when (val requestResult = executeWithRetry {
        loadFavoriteDataUseCase.loadFavoriteData(
            offset = state.offset,
            limit = 5,
            prevNext = filterState.sort,
            filterState = filterState,
            loadStaticList = !(mode == LoadMode.MORE)
        )
    }) {
        is RequestResult.SuccessResult -> {
            // isSimilarAvailable is recomputed for each item and is true whenever neighborsUseCase
            // holds a filterState.
            applyLoadedItems<CarListResponse, CatalogListItemModel>(
                mode = mode,
                data = requestResult.data.b,
                state = state,
                transform = {
                    it.map { value ->
                        CatalogItemAdapter.toListItemModel(
                            item = value,
                            context = context,
                            isSimilarAvailable = neighborsUseCase.state.value.filterState != null,
                            comparisonState = comparisonState,
                            config = config
                        )
                    }
                }
            )
        }

        is RequestResult.ErrorResult -> PagingController.applyModeState(mode, state) {
            // Adds an empty batch for this mode at the current state.size.
            catalogItemsState.edit()
                .add(mode, emptyList(), state.size)
        }

        is RequestResult.EmptyResult -> Unit
    }
}
