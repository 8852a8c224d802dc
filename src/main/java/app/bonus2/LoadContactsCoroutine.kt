/*
 * Loads one page of contacts on Dispatchers.IO through runWithRetry with maxRetries 3, then sends
 * the result to the paging flow. An error hands mode and state to PagingController together with a
 * NavGraphHandler. A success passes the items and a PageLoader retry to onItemsLoaded. An empty
 * result is ignored.
 */
package app.bonus2

import app.common.RequestResult
import app.insurance.NavGraphHandler
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.ContactsContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContactsCoroutine(
    private val viewModel: ContactListViewModel,
    private val mode: LoadMode,
    private val state: PageState<ContactItem>,
    private val query: String
) {
    suspend fun run() {
        val result = viewModel.runWithRetry(maxRetries = 3) {
            // A null loadJob marks the request as a refresh; the current state.offset is sent
            // either way.
            val isRefresh = viewModel.loadJob == null
            withContext(
                Dispatchers.IO,
                ContactsContinuation(
                    refresh = isRefresh,
                    repository = viewModel.repository, // Используем репозиторий из VM
                    query = query,
                    offset = state.offset
                )
            )
        }

        when (result) {
            is RequestResult.EmptyResult -> {}
            
            is RequestResult.ErrorResult -> {
                PagingController.applyModeState(mode, state, NavGraphHandler(viewModel, 7))
            }
            
            is RequestResult.SuccessResult -> {
                viewModel.onItemsLoaded(
                    mode = mode, 
                    items = result.data, 
                    state = state, 
                    retry = PageLoader(viewModel, query, mode, result)
                )
            }
        }
    }
}
