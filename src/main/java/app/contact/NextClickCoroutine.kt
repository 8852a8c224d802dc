/*
 * Submits the LLC service form and stores the outcome in the form state. The required fields are
 * read from the view model and its state inside the withRetry block. On success two analytics
 * events are sent and status becomes Idle. On error status carries the error text, and an empty
 * result changes nothing. onNextClick sets isLoading before running this and afterwards turns
 * status into a dialog.
 */
package app.contact

import app.common.DisplayedException
import app.common.RequestResult
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

// Sends the LLC service request with an optional comment and reports the outcome.
suspend fun ServiceForLLCViewModel.nextClickCoroutine(safeText: String?) {
    // A missing organization, a null or empty brand list or a quantity that isn't a whole number
    // throws DisplayedException with a user-facing message, so no request is built; "12" gives 12,
    // while "1.5" or "" fails.
    val result = withRetry(3) {
        repository.sendLlcRequest(
            selectedOrganization = selectedOrganization ?: throw DisplayedException("Не выбрана организация"),
            organizationBrand = marks.takeIf { !it.isNullOrEmpty() } ?: throw DisplayedException("Не выбраны марки"),
            quantity = state.value.measureUnit.toIntOrNull() ?: throw DisplayedException("Не указано количество"),
            comment = safeText,
            organizationName = state.value.name,
            phone = state.value.phone,
            email = state.value.email,
        )
    }

    when (result) {
        is RequestResult.EmptyResult -> {}

        is RequestResult.ErrorResult -> {
            stateHolder.update { copy(isLoading = false, status = ContactFormState.Status.Error(result.text)) }
        }

        is RequestResult.SuccessResult -> {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.send(
                analyticsBuilder.fork().apply {
                    add(FormAction)
                    // safeText is null only when the comment was blank, because onNextClick passes
                    // it through takeIf { it.isNotBlank() }.
                    add(if (safeText == null) FormAction.HasComment.NO else FormAction.HasComment.YES)
                }.create()
            )

            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.send(
                analyticsBuilder.fork().apply {
                    add(RequestSent)
                    build()
                }.create()
            )
            // Idle is what onNextClick reads to open the success dialog.
            stateHolder.update { copy(isLoading = false, status = ContactFormState.Status.Idle) }
        }
    }
}
