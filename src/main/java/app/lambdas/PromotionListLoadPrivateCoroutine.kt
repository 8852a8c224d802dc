/*
 * Loads one page of 20 promotions starting at the page state's offset, retrying through
 * executeWithRetry. It asks promotionLoader when type is set, and otherwise the filter use case
 * for the selected entry. Errors are mapped into the page state, an empty result changes nothing,
 * and a success hands the items to onItemsLoaded.
 */
package app.lambdas

import app.common.RequestResult
import app.lambdas.PromotionListUIState.PromotionItem
import app.paging.LoadMode
import app.paging.PageState

internal suspend fun PromotionListViewModel.loadPrivate(mode: LoadMode, state: PageState<PromotionItem>) {
    val res = executeWithRetry {
        val currentType = this.type
        val analyticsSession = analytics.fetch()
        if (currentType != null) {
            promotionLoader.fetchPromotion(currentType, state.offset, 20, analyticsSession)
        } else {
            // selectionType is null when items is null or selectedIndex is out of range; the last
            // argument is true only while items is null.
            val selectionType = items?.getOrNull(selectedIndex)?.type
            filters.getPromotionDataUseCase(
                selectionType,
                state.offset,
                20,
                analyticsSession,
                items == null
            )
        }
    }
    when (res) {
        is RequestResult.ErrorResult -> applyModeState(mode, state) { error -> error.parseToPromotionList() }
        is RequestResult.EmptyResult -> Unit
        is RequestResult.SuccessResult -> onItemsLoaded(
            mode,
            res.data.items,
            state
        ) {
            // onPromotionsLoaded gets the whole response, not only its items, through the trailing
            // lambda given to onItemsLoaded.
            onPromotionsLoaded(res.data)
        }
    }
}
