/*
 * Drives the employee review screen. On creation it loads the employee named by the route
 * arguments and publishes the outcome as EmployeeReviewUIState. Submitting sends the chosen rating
 * and text. Loading must succeed first, because submit reads the DayItem cached by the load.
 * Results appear as dialogs, and dismissing a success or load-error dialog raises a
 * back-navigation event that refresh clears.
 */
package app.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.model.DayItem
import app.navhost.BaseViewModel
import app.repository.EmployeeRepositoryImpl
import employee.EmployeeReview
import androidx.navigation.toRoute
import app.ui3.EmployeeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeReviewViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val savedArgs = savedStateHandle.toRoute<EmployeeReview>()
    private val repository = EmployeeRepositoryImpl.requireInstance()
    private val state = MutableStateFlow(EmployeeReviewUIState())
    /**
     * Set only after a successful load. While it stays null, onSubmitClick does nothing.
     */
    private var employee: DayItem? = null
    val uiState = state.asStateFlow()

    init {
        load()
    }

    /**
     * Clears the pending event so a NavigateBack is not handled twice.
     */
    override fun refresh() {
        state.update {
            it.copy(event = null)
        }
    }

    /**
     * Only Success (review sent) and Error (load failed) dismissals lead back. A Message dialog
     * from a failed submit just closes, so the user can retry.
     */
    fun onDialogDismissed() {
        state.update { state ->
            state.copy(
                dialog = null,
                event = when (state.dialog) {
                    is EmployeeReviewUIState.Dialog.Success, is EmployeeReviewUIState.Dialog.Error -> {
                        throttleEvent(EmployeeReviewUIState.Event.NavigateBack)
                    }

                    else -> null
                }
            )
        }
    }

    fun onSubmitClick() {
        // The employee becomes available once loading has succeeded
        val reviewed = employee ?: return
        state.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            val result = execute {
                // Rating and text are read from uiState when the coroutine runs, not when the
                // click happens. Whitespace-only text is sent as a null review.
                repository.submitRating(
                    id = reviewed.id.toInt(),
                    rating = uiState.value.currentRating.toFloat(),
                    review = uiState.value.text.trim().ifBlank { null }
                )
            }
            when (result) {
                is RequestResult.EmptyResult -> {}

                is RequestResult.ErrorResult -> {
                    state.update {
                        it.copy(loading = false, dialog = EmployeeReviewUIState.Dialog.Message(result.text))
                    }
                }

                is RequestResult.SuccessResult -> {
                    state.update {
                        it.copy(loading = false, dialog = EmployeeReviewUIState.Dialog.Success("Спасибо, ваш отзыв отправлен"))
                    }
                }
            }
        }
    }

    /**
     * Called once from init. On success, the rating starts from the route's rating argument, not
     * from the state's default of 0.
     */
    fun load() {
        state.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            val result = execute {
                repository.getEmployee(savedArgs.id, refresh = false)
            }
            when (result) {
                is RequestResult.EmptyResult -> {

                }

                is RequestResult.ErrorResult -> {
                    state.update {
                        it.copy(loading = false, dialog = EmployeeReviewUIState.Dialog.Error(result.text))
                    }
                }

                is RequestResult.SuccessResult -> {
                    state.update {
                        it.copy(
                            loading = false,
                            employee = EmployeeModel(
                                name = "${result.data.firstName} ${result.data.lastName}",
                                job = result.data.position,
                                icon = result.data.photo
                            ),
                            currentRating = savedArgs.rating.toInt()
                        )
                    }
                    // Assigned after the state update, and submit depends on this cached item.
                    employee = result.data
                }
            }
        }
    }

    fun onTextChanged(text: String) = state.update { it.copy(text = text) }

    fun onRatingClick(rating: Int) = state.update { it.copy(currentRating = rating) }

    /**
     * Unlike onDialogDismissed, this only hides the dialog and never raises NavigateBack.
     */
    fun dismissDialog() = state.update { it.copy(dialog = null) }
}
