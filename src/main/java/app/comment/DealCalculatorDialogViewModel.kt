/*
 * Drives the deal-calculator comment dialog. It decodes its route arguments, loads the deal once
 * on creation and maps it into DealCalculatorDialogUIState.Data. After that, it handles comment
 * edits, submission and dialog dismissal as updates to one MutableStateFlow. Every change goes
 * through update with copy, so coroutines writing concurrently don't overwrite each other's
 * fields, and refresh clears the pending event.
 */
package app.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ru.zennetix.R
import app.calculator.list.DealCalculatorComment
import app.comment.DealCalculatorDialogUIState.DialogEvent.NavigateBack
import app.comment.DealCalculatorDialogUIState.DialogMessage.Message
import app.common.RequestResult
import app.domain.DealCalculatorRepository
import app.holder.GsonUtils
import app.navhost.AuthViewModel
import app.order.OrderMapper
import app.repository.ApiRequests
import app.repository.DealCalculatorRepositoryImpl
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.EmployeeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DealCalculatorDialogViewModel(
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {

    /**
     * Decoded once from the navigation route. id identifies the deal, and submit selects approval
     * or refusal both in the initial state and in onButtonClick.
     */
    internal val args: DealCalculatorComment =
        GsonUtils.decodeRoute(savedStateHandle, DealCalculatorComment::class)
    /**
     * Reuses the shared DealCalculatorRepositoryImpl.instance, creating and storing one only when
     * none exists yet.
     */
    internal val repository: DealCalculatorRepository = DealCalculatorRepositoryImpl.instance
        ?: DealCalculatorRepositoryImpl().also { DealCalculatorRepositoryImpl.instance = it }

    /**
     * This is internal rather than private because the onButtonClick extension in another file
     * reads and updates it.
     */
    internal val _uiState = MutableStateFlow(
        DealCalculatorDialogUIState(
            icon = if (args.submit) R.drawable.img_profile_face_point else R.drawable.img_profile_face_hand,
            buttonTitle = if (args.submit) "Подтвердить" else "Подтвердить отказ"
        )
    )

    val uiState = _uiState.asStateFlow()

    init {
        // loading is set before the launch, so the first state collected already shows progress.
        _uiState.update { it.copy(loading = true) }

        viewModelScope.launch {
            // The fetch is retried up to three times through executeWithRetry before its result is
            // classified.
            when (val result = executeWithRetry(3) {
                repository.getDealCalculator(args.id, false)
            }) {
                is RequestResult.ErrorResult -> _uiState.update {
                    it.copy(
                        loading = false,
                        dialog = Message(text = result.text, navigateBack = true)
                    )
                }

                is RequestResult.EmptyResult -> _uiState.update { it.copy(loading = false) }
                is RequestResult.SuccessResult -> _uiState.update {
                    it.copy(
                        loading = false,
                        data = result.data.let { item ->
                            DealCalculatorDialogUIState.Data(
                                number = "№ ${item.number}",
                                date = item.date ?: "",
                                car = with(item.auto) {
                                    DealCalculatorDialogUIState.Data.Car(
                                        title = brand,
                                        type = item.auto.model,
                                        // The last five VIN characters are shown separately
                                        vin = vin.take(vin.length - 5),
                                        vinSuffix = OrderMapper.vinSuffixRegex.replace(vin.takeLast(5)) { match ->
                                            match.value.uppercase()
                                        }
                                    )
                                },
                                employee = EmployeeModel(
                                    name = ApiRequests.currentUser?.name ?: "",
                                    icon = ApiRequests.currentUser?.picture,
                                    style = EmployeeModel.Style.defaultStyle.copy(
                                        innerVerticalPadding = 28.dp,
                                        nameFontSize = 14.sp
                                    )
                                ),
                                footer = OrderMapper.toBonusInfo(
                                    item = item,
                                    bonusTitle = "Срок хранения автомобиля",
                                    shopName = item.serviceCode?.toString()
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    override fun refresh() {
        // Drops the pending event so that later states don't carry it again.
        _uiState.update { it.copy(event = null) }
    }

    fun onNavigateBack() {
        // Back navigation is only recorded in the state here; the UI acts on event.
        _uiState.update { it.copy(event = throttleEvent(NavigateBack)) }
    }

    fun onCommentChanged(text: String) {
        // onButtonClick reads this value when it sends the decision.
        _uiState.update { it.copy(comment = text) }
    }

    /** Sends the approval or the refusal with the comment (onButtonClick). */
    fun onSubmit() {
        // loading goes true before the coroutine starts, and onButtonClick sets it back to false
        // on success or error.
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch { onButtonClick() }
    }

    /** Closing a message after a failed load leaves the screen. */
    fun dismissDialog() {
        // The flag is read from the message being dismissed (it.dialog) in the same copy that
        // clears it. A Message with navigateBack false, or no dialog at all, also resets event to
        // null.
        _uiState.update { it.copy(dialog = null, event = if ((it.dialog as? Message)?.navigateBack == true) throttleEvent(NavigateBack) else null) }
    }
}
