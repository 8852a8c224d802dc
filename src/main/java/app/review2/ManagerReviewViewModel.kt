/*
 * Drives the manager review screen. It reads the review arguments from saved state, logs a screen
 * analytics event and loads the manager's card. User edits and submission then go into a single
 * MutableStateFlow that the UI observes as uiState. Every change goes through update with copy, so
 * each step replaces one state object. Loading is set before each network call and cleared in
 * every result branch. submitReviewCoroutine handles the submission result and shares args,
 * repository and _uiState with this class, which is why they are internal.
 */
package app.review2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.common.execute
import app.contact2.ContactType
import app.holder.GsonUtils
import app.manager.review.ManagerReview
import app.navhost.BaseViewModel
import app.repository.EmployeeRepositoryImpl
import app.ui3.EmployeeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class ManagerReviewViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * The arguments supply the id used for both the company request and the feedback, and also the
     * initial rating.
     */
    internal val args = GsonUtils.fromSavedState<ManagerReview>(savedStateHandle)
    internal val repository = EmployeeRepositoryImpl.requireInstance()

    /**
     * Starts with an empty employee model so the card has a value before load finishes. If load
     * returns EmptyResult, this placeholder stays.
     */
    internal val _uiState = MutableStateFlow(
        ManagerReviewUiState(
            employee = EmployeeModel(""),
            text = ""
        )
    )

    val uiState: StateFlow<ManagerReviewUiState> = _uiState.asStateFlow()

    private val screenTracker = AnalyticsEvent.Builder(ContactType.FEEDBACK)

    /**
     * Tracking runs once per view model instance, and then load starts right away.
     */
    init {
        Analytics.requireInstance()
            .track(screenTracker.copy().build())
        load()
    }

    override fun refresh() {
        _uiState.update {
            it.copy(
                event = null
            )
        }
    }

    /**
     * Dismissing a DialogMessage only closes it, so the user can stay on the screen and retry
     * after a failed submit.
     */
    fun onDialogDismiss() {
        _uiState.update {
            val dialog = it.dialog
            // Closing an error or success dialog leaves the screen
            if (dialog is ManagerReviewUiState.DialogState.DialogError || dialog is ManagerReviewUiState.DialogState.DialogSuccess) {
                it.copy(
                    event = throttleEvent(ManagerReviewUiState.ManagerReviewEvent.NavigateBack),
                    dialog = null
                )
            } else {
                it.copy(
                    event = null,
                    dialog = null
                )
            }
        }
    }

    fun load() {
        _uiState.update {
            it.copy(loading = true)
        }
        viewModelScope.launch {
            when (
                val result = execute {
                    repository.getCompany(
                        id = args.id,
                        refresh = false
                    )
                }
            ) {
                is RequestResult.ErrorResult -> {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            dialog = ManagerReviewUiState.DialogState.DialogError()
                        )
                    }
                }

                is RequestResult.EmptyResult -> {
                    _uiState.update {
                        it.copy(loading = false)
                    }
                }

                is RequestResult.SuccessResult -> {
                    // For example, surname "A" and name "B" give the display name "A B".
                    val employee = with(result.data) {
                        EmployeeModel(
                            name = "$surname $name",
                            job = job,
                            icon = image
                        )
                    }
                    // The rating from the arguments preselects the stars and replaces the initial
                    // 0.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            employee = employee,
                            currentRating = args.rating.toInt()
                        )
                    }
                }
            }
        }
    }

    fun onTextChanged(text: String) = _uiState.update { it.copy(text = text) }

    fun onRatingClick(rating: Int) = _uiState.update { it.copy(currentRating = rating) }

    fun onCancelClick() = _uiState.update { it.copy(event = throttleEvent(ManagerReviewUiState.ManagerReviewEvent.NavigateBack)) }

    fun dismissDialog() = onDialogDismiss()

    fun onSubmitClick() {
        // The rating is read before the coroutine starts, while the text is read later inside
        // submitReviewCoroutine.
        val rating = uiState.value.currentRating
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch { submitReviewCoroutine(rating) }
    }
}
