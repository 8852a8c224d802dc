package app.catalog2

import app.common.RequestResult
import app.domain.CarListResponse
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import catalog.CatalogBannerModel
import catalog.CatalogListItemModel
import kotlinx.coroutines.flow.update

/**
 * Loads cars five at a time from state.offset, with the banners on every load but MORE. An empty
 * result leaves the paging state unchanged.
 */
internal suspend fun CarCatalogViewModel.loadPrivate(
    mode: LoadMode,
    state: PageState<CatalogListItemModel>
) {
    when (val requestResult = executeWithRetry(3) {
        // The banners are requested for every mode except MORE, so appending a page never
        // fetches them again.
        offerState.loadFavoriteData(
            offset = state.offset,
            limit = 5,
            sort = currentFilter.sort,
            filter = currentFilter,
            needData = mode != LoadMode.MORE
        )
    }) {
        is RequestResult.SuccessResult -> {
            val data: CarListResponse = requestResult.data
            if (mode != LoadMode.MORE) cars = data.items
            itemsLoaded(mode, data.cars, state) { page ->
                stateFlow.update {
                    it.copy(
                        loadingState = page,
                        showData = true,
                        sort = currentFilter.sort?.title,
                        banners = if (mode != LoadMode.MORE) cars.map { b -> CatalogBannerModel(b.title, b.image) } else it.banners,
                        showConfettiAnimation = showAnimation
                    )
                }
            }
            // Only the first successful load animates.
            if (showAnimation) showAnimation = false
        }

        is RequestResult.ErrorResult -> PagingController.applyModeState(mode, state) { page ->
            @Suppress("UNCHECKED_CAST")
            stateFlow.update {
                it.copy(
                    loadingState = page as PageState<CatalogListItemModel>,
                    dialog = PagingController.resultForMode(mode) {
                        CarCatalogUIState.CarCatalogDialog.MessageDialog(requestResult.text)
                    } as CarCatalogUIState.CarCatalogDialog?
                )
            }
        }

        is RequestResult.EmptyResult -> Unit
    }
}
