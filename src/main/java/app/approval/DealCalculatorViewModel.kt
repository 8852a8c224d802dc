/*
 * Loads one deal calculation by the id in the navigation route and maps it into
 * DealCalculatorUIState, exposed read-only as stateFlow. Construction starts load immediately. A
 * load sets loading, calls the repository through executeWithRetry with 3, and on success builds
 * the title, details, approver card, row blocks, footer, comment and button flag in one state
 * update. Navigation events are written into the state and stay there until refresh clears them.
 */
package app.approval

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ru.zennetix.R
import app.approval.DealCalculatorUIState.Block
import app.approval.DealCalculatorUIState.CommentModel
import app.approval.DealCalculatorUIState.Date
import app.approval.DealCalculatorUIState.DealEmployeeModel
import app.approval.DealCalculatorUIState.DialogState
import app.approval.DealCalculatorUIState.UiEvent
import app.calculator.list.DealCalculatorItem
import app.common.FormatUtils
import app.common.RequestResult
import app.common.parseColor
import app.domain.DealCalculatorRepository
import app.domain.DealCalculation
import app.navhost.AuthViewModel
import app.order.OrderMapper.toBonusInfo
import app.order.OrderMapper.toOrderDetails
import app.repository.DealCalculatorRepositoryImpl
import app.style.AppColors
import app.deal.row.DealCalculatorRowModel
import app.ui3.EmployeeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DealCalculatorViewModel(
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {

    val dealId: String = savedStateHandle.toRoute(DealCalculatorItem::class).id

    /**
     * The first view model creates the repository and stores it in instance, and later ones reuse
     * that object.
     */
    private val repository: DealCalculatorRepository = DealCalculatorRepositoryImpl.instance
        ?: DealCalculatorRepositoryImpl().also { DealCalculatorRepositoryImpl.instance = it }

    private val state = MutableStateFlow(DealCalculatorUIState())
    val stateFlow = state.asStateFlow()

    init {
        load()
    }

    /**
     * Clears only the pending event and leaves the loaded content and the dialog untouched.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun navigateBack() {
        // The lambda sees the state from before the update, so the check tests the dialog that is
        // being closed. Dismissing an error dialog also navigates back, while any other call just
        // clears the dialog and the event.
        state.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is DialogState.Error) throttleEvent(UiEvent.NavigateBack) else null
            )
        }
    }

    /** The approve and reject buttons open the comment dialog; [submit] tells approving from rejecting. */
    fun onCommentClick(submit: Boolean) {
        state.update { it.copy(event = throttleEvent(UiEvent.NavigateToComment(dealId, submit))) }
    }

    fun load() {
        // Dropping the old dialog first keeps a previous error from showing while the retry runs.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val result = executeWithRetry(3) { repository.getDealCalculator(dealId, forceRefresh = true) }
            when (result) {
                is RequestResult.EmptyResult -> {
                    // An empty result keeps whatever content was loaded before and only ends the
                    // spinner.
                    state.update { current -> current.copy(loading = false) }
                }
                is RequestResult.ErrorResult -> {
                    state.update { current -> current.copy(loading = false, dialog = DialogState.Error(result.text)) }
                }
                is RequestResult.SuccessResult -> {
                    state.update { current ->
                        val it = result.data
                        val title = "Калькулятор сделки №" + it.number
                        val model = toOrderDetails(it, false)
                        // The approver card appears only when a director exists and the deal has
                        // left ON_APPROVING. For example, APPROVED gets the green check, and any
                        // other status past approval gets the red cross.
                        val employeeModel = it.director?.takeIf { _ -> it.status != DealCalculation.DealStatus.ON_APPROVING }?.let { approver ->
                            DealEmployeeModel(
                                icon = when (it.status) {
                                    DealCalculation.DealStatus.APPROVED -> R.drawable.vd_check_green
                                    else -> R.drawable.vd_close_red
                                },
                                model = EmployeeModel(
                                    name = approver.name,
                                    job = approver.professionLabel,
                                    style = EmployeeModel.Style.defaultStyle.copy()
                                ),
                                date = Date(
                                    color = when (it.status) {
                                        DealCalculation.DealStatus.ON_APPROVING -> AppColors.onApprovingColor
                                        else -> AppColors.defaultColor
                                    }
                                ),
                                comment = approver.comment
                            )
                        }
                        val secondList = it.blocks.map {
                            // Each row's color string is parsed here, so blocks keep their server
                            // order and row order.
                            Block(items = ArrayList(it.items.map { DealCalculatorRowModel(it.label, it.value, it.color.parseColor()) }))
                        }
                        // A null serviceState passes null as the footer value. Otherwise the value
                        // goes through toInt before formatting as rubles.
                        val bonusInfo = toBonusInfo(it, "Цена продажи с учётом ДОП", it.serviceState?.let { price -> FormatUtils.formatRubles(price.toInt()) })
                        // The approve and reject buttons need both ON_APPROVING status and edit
                        // rights. A deal awaiting approval without canEdit shows no buttons.
                        val showButton = it.status == DealCalculation.DealStatus.ON_APPROVING && it.canEdit
                        // The comment block exists only when the author left a comment text.
                        val comment = it.author.comment?.let { text -> CommentModel(text, EmployeeModel(name = it.author.name, job = it.author.professionLabel, icon = it.author.icon)) }
                        // Copying from current keeps any pending event and the dialog field as
                        // they are.
                        current.copy(
                            title = title,
                            loading = false,
                            model = model,
                            employeeModel = employeeModel,
                            blocks = secondList,
                            comment = comment,
                            footer = bonusInfo,
                            showButton = showButton
                        )
                    }
                }
            }
        }
    }
}
