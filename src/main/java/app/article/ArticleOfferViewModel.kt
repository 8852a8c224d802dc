package app.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.article.ArticleOfferUiState.DialogState
import app.article.ArticleOfferUiState.UiEvent
import app.common.RequestResult
import app.data.OfferRepository
import app.holder.GsonUtils
import app.navhost.AuthViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleOfferViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * Only the id is read from the Offer decoded out of the navigation route.
     */
    val offerId = GsonUtils.decodeRoute(savedStateHandle, Offer::class).id

    val mutableUiState = MutableStateFlow(ArticleOfferUiState())
    /**
     * Read-only view of the state for observers. All writes go through mutableUiState.
     */
    val scope = mutableUiState.asStateFlow()

    val repository = OfferRepository()

    init {
        // The offer is marked viewed once, when the view model is created.
        load()
    }

    // Clears the pending event, the dialog stays.
    override fun refresh() = mutableUiState.update { it.copy(event = null) }

    /**
     * Unlike refresh, this also closes the dialog and queues a dismiss event.
     */
    fun reset() = mutableUiState.update { it.copy(event = UiEvent.DismissEvent, dialog = null) }

    fun load() {
        // Clearing the dialog first keeps an older result from showing while the new request runs.
        mutableUiState.update { it.copy(isLoading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(retries = 3) { repository.markViewed(offerId) }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult ->
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            dialog = DialogState.ErrorDialog(result.text)
                        )
                    }
                is RequestResult.SuccessResult ->
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            dialog = DialogState.ConfirmationDialog
                        )
                    }
            }
        }
    }
}
