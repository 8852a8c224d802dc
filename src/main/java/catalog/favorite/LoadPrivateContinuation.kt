/*
 * Loads one page of favorites for the selected tab through executeWithRetry with attempts set to
 * 3. An empty result changes nothing, and an error goes to handleError. On success, a load other
 * than MORE stores the result's banners and passes the items through unchanged. A MORE load
 * interleaves the banners stored earlier into the new items.
 */
package catalog.favorite

import app.paging.LoadMode
import app.paging.PageState
import app.common.RequestResult

internal suspend fun CatalogFavoriteViewModel.loadPrivate(mode: LoadMode, state: PageState<CatalogFavoriteUIState.Content>) {

    when (val result = executeWithRetry(attempts = 3) {
        val type = tabs[tabIndex]
        repository.favorites.getFavoriteData(type, state.offset)
    }) {
        is RequestResult.EmptyResult -> {
        }

        is RequestResult.ErrorResult -> {
            handleError(type = mode, result = result, state = state)
        }

        is RequestResult.SuccessResult -> {
            if (mode != LoadMode.MORE) banners = result.data.banners
            handleSuccess(type = mode, result = result.data.items, state = state) {
                if (mode == LoadMode.MORE) {
                    val bannerList = mutableListOf<Any>()
                    var iterator = 0
                    // With 25 items and two stored banners, banner 0 goes before item 10 and
                    // banner 1 before item 20, giving 27 entries; once the banners run out, no
                    // more are inserted.
                    result.data.items.forEachIndexed { index, catalogFavoriteData ->
                        if (index != 0 && index % 10 == 0 && iterator < banners.size) {
                            bannerList.add(CatalogFavoriteUIState.Banner(item = banners[iterator]))
                            iterator++
                        }
                        bannerList.add(CatalogFavoriteUIState.Content(data = catalogFavoriteData))
                    }
                    bannerList
                } else {
                    result.data.items
                }
            }
        }
    }
}
