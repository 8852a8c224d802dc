/*
 * Sends a rate request through execute and maps the RequestResult onto view model state. An empty
 * result leaves everything, loading included, unchanged, and an error shows its message in a
 * dialog.
 */
package app.colleague

import app.common.RequestResult
import app.common.execute
import app.model.DayItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RatingClickContinuation(
    private val employee: DayItem,
    private val viewModel: EmployeeItemViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = execute { viewModel.repository.rate(employee.id()) }) {
            is RequestResult.EmptyResult -> Unit
            is RequestResult.ErrorResult -> viewModel.stateFlow.update {
                it.copy(
                    loading = false,
                    dialog = EmployeeItemUiState.Dialog.Message(result.message)
                )
            }
            is RequestResult.SuccessResult -> viewModel.stateFlow.update {
                val ratingResult = result.data
                // The rating is stored inside the update lambda, so a retried update writes the
                // same value again.
                viewModel.rating = ratingResult.rating
                it.copy(
                    loading = false,
                    dialog = if (ratingResult.showDialog) EmployeeItemUiState.Dialog.Rating else null,
                    event = if (ratingResult.showDialog) null else EmployeeItemUiState.Event.Rate(
                        employee, ratingResult.rating
                    )
                )
            }
        }
    }
}
