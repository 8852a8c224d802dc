/*
 * Marks an offer as viewed as soon as the view model is created and exposes the outcome as a
 * read-only state flow. load turns on loading and clears any dialog, then runs the request through
 * executeWithRetry with a count of 3 in viewModelScope. Every result turns loading off; an error
 * shows a dialog with its text, a success shows a confirmation dialog, and an empty result shows
 * no dialog. reset closes the dialog and posts a dismiss event.
 */
package app.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.article.ArticleOfferUIState.DialogState
import app.article.ArticleOfferUIState.UiEvent
import app.common.RequestResult
import app.data.OfferRepository
import app.navhost.AuthViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleOfferViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * Read once from the Offer route arguments in the saved state; every request below uses this
     * id.
     */
    val offerId = savedStateHandle.toRoute<Offer>().id

    val mutableUiState = MutableStateFlow(ArticleOfferUIState())
    val state = mutableUiState.asStateFlow()

    val repository = OfferRepository()

    /**
     * Property initializers run in order, so repository is already set when load starts here;
     * moving this block above it would leave repository null.
     */
    init {
        load()
    }

    // Clears the pending event, the dialog stays.
    override fun refresh() = mutableUiState.update { it.copy(event = null) }

    /**
     * Unlike refresh, this also removes the dialog.
     */
    fun reset() = mutableUiState.update { it.copy(event = UiEvent.DismissEvent, dialog = null) }

    fun load() {
        // Clearing the dialog here hides an earlier error or confirmation while a new request
        // runs.
        mutableUiState.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.markViewed(offerId) }) {
                is RequestResult.EmptyResult -> mutableUiState.update { it.copy(loading = false) }
                is RequestResult.ErrorResult ->
                    mutableUiState.update {
                        it.copy(
                            loading = false,
                            dialog = DialogState.Error(result.text)
                        )
                    }
                is RequestResult.SuccessResult ->
                    mutableUiState.update {
                        it.copy(
                            loading = false,
                            dialog = DialogState.ConfirmationDialog
                        )
                    }
            }
        }
    }
}
