/*
 * Drives a paged list of deal calculations that is filtered either by one of three status tabs or
 * by a free-text query, and publishes everything through one state flow. Every user action ends in
 * loadDeals, which builds the next page state, cancels any running load and fetches five items
 * from the repository. The selected tab is saved in preferences, and a query overrides it by
 * setting the tab to -1. Dialogs and events stay in the state until a later action replaces or
 * clears them.
 */
package app.calculator.list

import app.common.AppPreferences
import app.common.RequestResult
import app.domain.DealCalculation
import app.domain.DealCalculatorRepository
import app.deal.row.DealCardModel
import app.order.OrderMapper
import app.paging.LoadMode
import app.ui3.SearchDialogModel
import app.paging.PageState
import app.paging.PagingController
import app.repository.DealCalculatorRepositoryImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.min

class DealCalculatorListViewModel : PagingController<DealCalculation, DealCardModel>() {

    private var loadJob: Job? = null
    private var filter: String? = null
    /**
     * The first view model creates the repository and stores it in
     * DealCalculatorRepositoryImpl.instance, so later ones reuse that same object.
     */
    internal val repository: DealCalculatorRepository = DealCalculatorRepositoryImpl.instance
        ?: DealCalculatorRepositoryImpl().also { DealCalculatorRepositoryImpl.instance = it }
    /**
     * Tab index i filters by statuses[i], and the labels below follow this order; index -1 turns
     * into a null status through getOrNull.
     */
    private val statuses = listOf(DealCalculation.DealStatus.ON_APPROVING, DealCalculation.DealStatus.APPROVED, DealCalculation.DealStatus.REJECTED)
    internal val state = MutableStateFlow(DealCalculatorListUIState(filter = statuses.map {
        when (it) {
            DealCalculation.DealStatus.ON_APPROVING -> {
                "на согласовании"
            }
            DealCalculation.DealStatus.APPROVED -> {
                "согласованные"
            }
            DealCalculation.DealStatus.REJECTED -> {
                "отказ"
            }
        }
    }))

    private val preferences = AppPreferences.getInstance()
    /**
     * A stored index above 2 is capped to the last tab, and a stored -1 stays -1, which means no
     * status filter.
     */
    private var savedTab = min(preferences.dealCalculationFilterIndex, 2)

    val stateFlow = state.asStateFlow()

    override val animationTag: String
        get() = "show_deal_calculator_animation"
    var lastIndex = -1

    override fun refresh() {
        // Drops the pending event and leaves the list and any dialog as they are.
        state.update { it.copy(event = null) }
    }

    /**
     * The page size is five, so only a full page asks for another and a shorter page ends paging.
     */
    override fun hasMore(items: List<DealCalculation>) = items.size == 5

    override fun mergeItems(page: Int, items: List<DealCalculation>): List<DealCardModel> {
        return items.map { OrderMapper.toOrderDetails(it, isDetails = true) }
    }

    init {
        loadDeals(LoadMode.FROM_SCRATCH)
    }

    fun updateSelectedDeal() {
        state.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is DealCalculatorListUIState.Dialog.Error) throttleEvent(DealCalculatorListUIState.Event.NavigateBack) else null
            )
        }
    }

    fun loadDeals(loadMode: LoadMode) {
        // A query overrides the tabs: the tab becomes -1, in preferences too, so no status is sent
        // along with the query.
        if (filter != null) {
            savedTab = -1
            preferences.dealCalculationFilterIndex = -1
        }
        // The load below gets this same value and applies its result on top of it.
        val loadingState = nextLoadingState(loadMode, stateFlow.value.loadingState)
        state.update {
            it.copy(loadingState = loadingState, selectedFilterIndex = savedTab, query = filter, dialog = null)
        }
        // Only the latest load writes its result, for example after a quick switch between tabs.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadDealsSuspend(loadMode, loadingState)
        }
    }

    /** Five calculations from the page's offset, of the selected tab's status or found by the query. */
    private suspend fun loadDealsSuspend(loadMode: LoadMode, loadingState: PageState<DealCardModel>) {
        // Makes up to three attempts for five items at the page's offset, sending the query and
        // the tab's status (null for tab -1).
        val result = executeWithRetry(3) { repository.getDealCalculatorList(5, loadingState.offset, filter, statuses.getOrNull(savedTab)) }
        when (result) {
            // A request cancelled by a newer load leaves the state to that load.
            is RequestResult.EmptyResult -> if (currentCoroutineContext().isActive) state.update {
                it.copy(loadingState = loadingState.copy(loading = false, canLoadMore = false))
            }
            is RequestResult.ErrorResult -> state.update {
                // A failed next page only stops paging; a failed first page says why.
                it.copy(
                    loadingState = loadingState.copy(loading = false, canLoadMore = false),
                    dialog = if (loadMode == LoadMode.MORE) null else DealCalculatorListUIState.Dialog.Error(result.text),
                )
            }
            is RequestResult.SuccessResult -> onItemsLoaded(loadMode, result.data, loadingState) { page ->
                state.update { it.copy(loadingState = page, showData = true) }
            }
        }
    }

    fun load() = loadDeals(LoadMode.FROM_SCRATCH)

    fun loadMore() = loadDeals(LoadMode.MORE)

    /** A tab click shows its status and drops the query; clicking the selected tab shows every status. */
    fun onFilterItemChanged(index: Int) {
        // Example: with tab 1 selected, clicking 1 gives -1 and loads every status, while clicking
        // 2 selects tab 2.
        savedTab = if (index == savedTab) -1 else index
        preferences.dealCalculationFilterIndex = savedTab
        filter = null
        loadDeals(LoadMode.FROM_SCRATCH)
    }

    fun onSearchClick() {
        state.update {
            it.copy(dialog = DealCalculatorListUIState.Dialog.Search(
                SearchDialogModel("Поиск", "Номер, VIN или автор", filter.orEmpty(), ::onSearch, ::updateSelectedDeal)
            ))
        }
    }

    /** A blank query clears the search. */
    fun onSearch(query: String) {
        // Example: "  AB12 " becomes "AB12", and "   " becomes null, so the reload uses the tab as
        // it stands.
        filter = query.trim().ifBlank { null }
        loadDeals(LoadMode.FROM_SCRATCH)
    }

    fun onItemClick(index: Int) {
        // An index outside the loaded items does nothing.
        val id = loadedItems.getOrNull(index)?.id ?: return
        state.update { it.copy(event = throttleEvent(DealCalculatorListUIState.Event.NavigateNext(id))) }
    }

    fun onBackClick() {
        state.update { it.copy(event = throttleEvent(DealCalculatorListUIState.Event.NavigateBack)) }
    }
}
