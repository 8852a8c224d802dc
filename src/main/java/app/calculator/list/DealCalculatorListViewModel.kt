package app.calculator.list

import app.common.AppPreferences
import app.domain.DealCalculation
import app.domain.DealCalculatorRepository
import app.deal.row.DealCardModel
import app.order.OrderMapper
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.DealCalculatorRepositoryImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.min

class DealCalculatorListViewModel : PagingController<DealCardModel, DealCalculation, DealCalculatorListState.Event>() {

    private var loadJob: Job? = null
    private var filter: String? = null
    /**
     * One repository instance is created on first use and shared by later view models.
     */
    internal val repository: DealCalculatorRepository = DealCalculatorRepositoryImpl.instance
        ?: DealCalculatorRepositoryImpl().also { DealCalculatorRepositoryImpl.instance = it }
    private val statuses = listOf(DealCalculation.Status.ON_APPROVING, DealCalculation.Status.APPROVED, DealCalculation.Status.REJECTED)
    /**
     * Labels follow the order of statuses, so a tab index maps to the status at that index.
     */
    internal val state = MutableStateFlow(DealCalculatorListState(filter = statuses.map {
        when (it) {
            DealCalculation.Status.ON_APPROVING -> {
                "на согласовании"
            }
            DealCalculation.Status.APPROVED -> {
                "согласованные"
            }
            DealCalculation.Status.REJECTED -> {
                "отказ"
            }
        }
    }))

    private val preferences = AppPreferences.getInstance()
    /**
     * Clamped to 2, the last of the three tabs. min does not raise the -1 stored when a query was
     * active.
     */
    private var savedTab = min(preferences.dealCalculationFilterIndex, 2)

    override val stateFlow = state.asStateFlow()

    override val animationTag: String
        get() = "show_deal_calculator_animation"
    var lastIndex = -1

    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    /**
     * A full page has 5 items. A shorter page means there is nothing more to load.
     */
    override fun hasMore(items: List<DealCalculation>) = items.size == 5

    /**
     * Each page is mapped on its own, so page is not needed here.
     */
    override fun mergeItems(page: Int, items: List<DealCalculation>): List<DealCardModel> {
        return items.map { OrderMapper.toOrderDetails(it, showStatus = true) }
    }

    init {
        loadDeals(LoadMode.FROM_SCRATCH)
    }

    fun updateSelectedDeal() {
        // Dismissing an error dialog also navigates back. Dismissing any other dialog just clears
        // the event.
        state.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is DealCalculatorListState.Dialog2.ErrorDialog) sendEvent(DealCalculatorListState.Event.NavigateBack) else null
            )
        }
    }

    fun loadDeals(loadMode: LoadMode) {
        // A text query overrides tab selection. -1 is also saved to preferences so no tab is
        // restored later.
        if (filter != null) {
            savedTab = -1
            preferences.dealCalculationFilterIndex = -1
        }
        // Computed from the current state before it is replaced below.
        val loadingState = getNextLoadingState(loadMode, stateFlow.value.loadingState)
        state.update {
            it.copy(loadingState = loadingState, selectedFilterIndex = savedTab, query = filter, dialog = null)
        }
        // Cancelling first keeps an older request from overwriting the results of a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadDealsSuspend(loadMode, loadingState)
        }
    }
}
