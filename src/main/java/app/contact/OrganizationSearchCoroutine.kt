/*
 * Wraps the repository search in a suspend function object so that fetchWithRetry can call it,
 * with 3 passed as the first argument. Only a SuccessResult changes anything, so any other result
 * leaves both the stored list and the state untouched.
 */
package app.contact

import app.common.RequestResult
import app.domain.LLC as LlcInfo
import kotlinx.coroutines.flow.update

// Searches organizations for the query and, on success, stores them and shows "title inn" for each one.
class OrganizationSearchCoroutine(
    private val viewModel: ServiceForLLCViewModel,
    private val query: String,
) {
    private class OrganizationSearchFetch(
        private val viewModel: ServiceForLLCViewModel,
        private val query: String,
    ) : suspend () -> RequestResult<List<LlcInfo>> {
        override suspend fun invoke(): RequestResult<List<LlcInfo>> = viewModel.repository.search(query)
    }

    suspend fun run() {
        val result: RequestResult<List<LlcInfo>> = viewModel.fetchWithRetry(3, OrganizationSearchFetch(viewModel, query))
        if (result is RequestResult.SuccessResult) {
            val organizations = result.data
            // The labels are mapped from this same list in order, so organizationNames[i]
            // describes organizations[i], which is the index a dropdown click reports.
            viewModel.organizations = organizations
            viewModel.stateHolder.update { state ->
                state.copy(
                    organizationNames = organizations.map { llc ->
                        "${llc.title} ${llc.inn}"
                    },
                )
            }
        }
    }
}
