/*
 * Submits the contact request built from the view model's selected organization, chosen request
 * type, contact fields and attached file URLs, with a retry count of 3. A missing organization or
 * an out-of-range type index raises a DisplayedException inside the retried block. An error result
 * clears loading and shows its text as a message dialog. A success result sends three analytics
 * events and then dismisses the dialog. An empty result changes nothing, so loading stays as it
 * was.
 */
package app.contact.form

import app.common.DisplayedException
import app.common.RequestResult
import kotlinx.coroutines.flow.update
import app.domain.RequestType
import app.contact.form.SpareRequestUIState as SpareRequestUiState
import ru.zennetix.base.Analytics

suspend fun onNextClick(viewModel: SparesRequestViewModel, query: String) {
    val searchResult = viewModel.executeWithRetry(3) {
        // getOrNull yields null for any index outside RequestType.values(), such as -1, so both
        // missing choices end in the same kind of DisplayedException.
        viewModel.attachmentRepository.cache(
            organization = viewModel.selectedItem ?: throw DisplayedException("Не выбрана организация"),
            comment = query,
            type = RequestType.values().getOrNull(viewModel.uiStateFlow.value.selectedType)
                ?: throw DisplayedException("Не выбран тип запроса"),
            person = viewModel.uiStateFlow.value.name,
            phone = viewModel.uiStateFlow.value.phone,
            email = viewModel.uiStateFlow.value.email,
            fileUrls = viewModel.attachedFiles.map { it.url },
        )
    }
    when(searchResult) {
        is RequestResult.EmptyResult -> Unit
        is RequestResult.ErrorResult -> viewModel.uiState.update { state ->
            state.copy(loading = false, dialog = SpareRequestUiState.Event.Message(searchResult.text))
        }
        is RequestResult.SuccessResult -> {
            Analytics.getInstance().send(viewModel.analyticsBuilder.newEvent().apply {
                addParam(LogEventType.COMMENT)
                addParam(LogEventType.YES)
            }.build())
            Analytics.getInstance().send(viewModel.analyticsBuilder.newEvent().apply {
                addParam(LogEventType.ATTACHMENT)
                // This reads the files list from the current UI state, not attachedFiles, so it
                // gives NO only when that list is empty.
                addParam(if (viewModel.uiStateFlow.value.files.isEmpty()) {
                    LogEventType.NO
                } else {
                    LogEventType.YES
                })
            }.build())
            // The final event goes out after the comment and attachment events and before the UI
            // state is dismissed.
            Analytics.getInstance().send(viewModel.analyticsBuilder.newEvent().apply {
                addParam(LogEventType.FINAL)
                markFinal()
            }.build())
            viewModel.uiState.update { state ->
                state.copy(loading = false, dialog = SpareRequestUiState.Event.DismissEvent)
            }
        }
    }
}
