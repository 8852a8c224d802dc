/*
 * Runs the request for one search page and routes its outcome into the view model's state; search
 * launches it as a coroutine.
 */
package app.norvatix.ui

import app.common.RequestResult
import app.domain.SearchType
import app.paging.LoadMode
import app.paging.PageState

suspend fun ParkingClientViewModel.loadPrivate(
    mode: LoadMode,
    currentPageState: PageState<ParkingItem>
) {
    val result = executeWithRetry(
        3,
        {
            var phone = phoneNumber ?: ""
            // Phone searches are sent with the country code
            when (searchType) {
                SearchType.PHONE -> phone = "+7$phone"
                else -> {}
            }
            // The request asks for 15 items starting at the page state's offset, which is the same
            // size that hasMore treats as a full page.
            parkingApi.request(
                searchType,
                phone,
                currentPageState.offset,
                15
            )
        },
    )

    // An empty result leaves state untouched; a success passes along a handler that builds the
    // state update.
    when (result) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> applyModeState(
            mode = mode,
            pageState = currentPageState,
            retryAction = { search(mode)  }
        )
        is RequestResult.SuccessResult ->
            onItemsLoaded(
                mode,
                result.data,
                currentPageState,
                loadedItemsHandler(result, mode)
            )
    }
}
