/*
 * Fetches one page of reservations, 10 at a time from the PageState offset, using the current
 * search text and the selected filter tab. On success the page goes to onItemsLoaded with
 * updateItem as the item callback. An error goes through PagingController.applyModeState, so
 * onLoadError gets this mode's load state. An empty result changes nothing.
 */
package employee.parking

import app.common.RequestResult
import app.domain.Address
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController

internal class LoadPrivateAction(
    private val viewModel: EmployeeParkingListViewModel,
    private val filter: LoadMode,
    private val state: PageState<EmployeeParkingListUIState.ParkingItem>
) {
    suspend fun invoke() {
        val result = viewModel.executeWithRetry(3) {
            val preferences = viewModel.preferences
            val query = viewModel.searchQuery
            val types = Address.ReservationType.types
            // An index past the end of the type list gives null as the filter type.
            val filterType = types.getOrNull(viewModel.uiStateFlow.value.selectedFilterIndex)
            preferences.searchReservations(10, state.offset, query, filterType)
        }
        when (result) {
            is RequestResult.SuccessResult -> viewModel.onItemsLoaded(
                filter,
                result.data,
                state,
                viewModel::updateItem
            )

            is RequestResult.ErrorResult -> PagingController.applyModeState(
                filter,
                state
            ) { loadState ->
                viewModel.onLoadError(filter, result, loadState)
            }

            is RequestResult.EmptyResult -> Unit
        }
    }
}
