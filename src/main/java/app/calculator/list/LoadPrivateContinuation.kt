/*
 * Loads one page of deal cards for a given mode. The request runs through the view model's
 * retryRequest with a count of 3, and its result decides the next step. An empty result changes
 * nothing. An error goes through applyModeState to onLoadError. Success is merged into the page
 * state, and then the selected deal is updated.
 */
package app.calculator.list

import app.deal.row.DealCardModel
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.common.RequestResult
import app.domain.DealStatus

class LoadPrivateContinuation(
    private val viewModel: DealCalculatorListViewModel,
    private val mode: LoadMode,
    private val state: PageState<DealCardModel>
) {
    suspend fun load(){
        val result = viewModel.retryRequest(3) {
            LoadResultContinuation(viewModel,state).invoke()
        }
        when (result) {
            is RequestResult.EmptyResult -> return
            is RequestResult.ErrorResult -> {
                // On failure, the mode, the page state and the error result are passed on to
                // onLoadError.
                PagingController.applyModeState(mode, state) {
                    viewModel.onLoadError(mode, result)
                }
                return
            }
            is RequestResult.SuccessResult -> {

                viewModel.mergeItems(
                    mode,
                    result.data,
                    state
                ) {
                    viewModel.updateSelectedDeal()
                }
                return
            }
        }
    }

    class LoadResultContinuation(
        private val viewModel: DealCalculatorListViewModel,
        private val state: PageState<DealCardModel>
    ) {
        /**
         * Asks bookService for a page of 5 starting at state.offset, using the current filter. The
         * status is taken from statuses at savedTab. getOrNull gives null when savedTab is out of
         * range, for example -1, so the status is then null.
         */
        suspend operator fun invoke(): Any {
            return viewModel.repository.bookService(5, state.offset, viewModel.filter,
                viewModel.statuses.getOrNull(viewModel.savedTab) as DealStatus?
            )
        }

    }
}
