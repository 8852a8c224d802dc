/*
 * Refetches one reservation by key and stores it in the view model. When the visible list still
 * shows that reservation, it also refreshes that row.
 */
package employee.parking

import app.common.RequestResult
import kotlinx.coroutines.flow.update

internal class UpdateItemAction(
    private val viewModel: EmployeeParkingListViewModel,
    private val index: Int,
    private val key: String
) {
    suspend fun invoke() {
        val result = viewModel.executeWithRetry(3) {
            viewModel.preferences.getReservation(key, true)
        }
        if (result is RequestResult.SuccessResult) {
            val item = result.data
            viewModel.setItem(index, item)
            val currentId = viewModel.uiStateFlow.value.loading.items.getOrNull(index)?.id
            // The list may have reloaded while the request ran. The row at index is replaced only
            // when it still holds this key's id, so the fresh item never overwrites a different
            // row.
            if (currentId == key) {
                viewModel.uiState.update { current ->
                    val uiModel = EmployeeParkingListViewModel.toUiModel(item)
                    val updatedList =
                        current.loading.items
                            .toMutableList()
                            .also { it[index] = uiModel }
                            .toList()
                    current.copy(
                        loading = current.loading.copy(
                            items = updatedList
                        )
                    )
                }
            }
        }
    }
}
