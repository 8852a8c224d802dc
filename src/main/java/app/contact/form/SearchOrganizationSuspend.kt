/*
 * Searches organizations by name with a retry count of 3 and, only on success, stores the found
 * items and turns them into suggestions.
 */
package app.contact.form

import app.common.RequestResult
import kotlinx.coroutines.flow.update

suspend fun searchOrganization(viewModel: SparesRequestViewModel, name: String) {
    val searchResult = viewModel.executeWithRetry(3) { viewModel.attachmentRepository.searchItems(name) }
    if (searchResult is RequestResult.SuccessResult) {
        viewModel.items = searchResult.data
        // Suggestions keep the order of items, each as "title inn"; any failure leaves both
        // unchanged.
        viewModel.uiState.update { state -> state.copy(organizationSuggests = searchResult.data.map { "${it.title} ${it.inn}" }) }
    }
}
