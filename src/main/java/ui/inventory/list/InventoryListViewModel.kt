/*
 * Drives a paged task list that can be filtered and searched, keeping all screen data, dialogs and
 * one-shot events in one MutableStateFlow. Each reload goes through loadPrivate. It asks the
 * PagingController base for the next page state, publishes it, cancels any load still running and
 * fetches one page. The fetch searches by query when one is set and by the selected filter
 * otherwise. Results are merged back through the base class's helpers, and mergeItems turns
 * fetched items into rows with toOrderModel. The screen reports that it has taken an event by
 * calling refresh.
 */
package ui.inventory.list

import app.common.AppPreferences
import app.common.RequestResult
import app.repository.TaskRemoteDataSource
import app.domain.CatalogApi
import app.domain.CoverModel
import app.domain.CoverModel.TaskFilter
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.ui.screens.toOrderModel
import app.ui3.SearchDialogModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/**
 * This is also the end-of-data test in hasMore: a page shorter than this means nothing more is
 * fetched.
 */
private const val PAGE_SIZE = 20

/** A manually entered inventory code has exactly this many characters (EnterCodeDialog). */
private const val CODE_LENGTH = 11

class InventoryListViewModel : PagingController<CoverModel, ItemModel>() {

    private val inventoryRepository: CatalogApi = TaskRemoteDataSource.getInstance()
    private val preferences: AppPreferences = AppPreferences.getInstance()

    /**
     * This is the chip order, and selectedFilterIndex indexes into it; -1 means no chip is
     * selected, so every task is shown.
     */
    private val filterTypes: List<TaskFilter> = listOf(TaskFilter.WORK, TaskFilter.OVERDUE)

    /**
     * Starts with an empty page and one label per filter; loadPrivate, run from init, immediately
     * overwrites the selection, query and dialog fields.
     */
    private val _uiState = MutableStateFlow(
        InventoryListUiState(
            PageState(),
            false,
            filterTypes.map { filter ->
                when (filter) {
                    TaskFilter.WORK -> "в работе"
                    TaskFilter.OVERDUE -> "просрочено"
                    else -> "все"
                }
            },
            -1,
            null,
            null,
            null,
            false,
        )
    )
    val uiStateFlow: StateFlow<InventoryListUiState> = _uiState.asStateFlow()

    /**
     * Restored from preferences, so the last chosen chip survives restarts; filter() writes it
     * back.
     */
    var selectedFilterIndex: Int = preferences.inventoryFilterIndex

    /**
     * Null means no search; onSearch stores only trimmed, non-blank text.
     */
    var searchQuery: String? = null
    /**
     * Only the latest load may run, because each loadPrivate call cancels the previous job before
     * starting its own.
     */
    private var loadJob: Job? = null

    override val animationTag: String = "show_inventory_animation"

    /** Clears the pending event once the screen has taken it. */
    override fun refresh() {
        _uiState.update { it.copy(event = null) }
    }

    fun dismissDialog() {
        _uiState.update { it.copy(dialog = null) }
    }

    fun onBackClick() {
        _uiState.update { it.copy(event = throttleEvent(InventoryListUiState.InventoryListEvent.NavigateBack)) }
    }

    /** A chip click selects its filter; clicking the selected chip again shows every task. */
    fun filter(index: Int) {
        // Example: with chip 1 selected, filter(1) gives -1 (all tasks) while filter(0) gives 0;
        // either way the choice is saved and the list restarts from the first page.
        selectedFilterIndex = if (index == selectedFilterIndex) -1 else index
        preferences.inventoryFilterIndex = selectedFilterIndex
        loadPrivate(LoadMode.FROM_SCRATCH)
    }

    fun onItemClick(index: Int) {
        // A stale index, such as a click arriving after a reload shortened the list, is ignored.
        val item = uiStateFlow.value.loadingState.items.getOrNull(index) ?: return
        _uiState.update { it.copy(event = throttleEvent(InventoryListUiState.InventoryListEvent.NavigateToInventory(item.qrcode))) }
    }

    fun onSearchClick() {
        _uiState.update {
            it.copy(
                dialog = InventoryListUiState.Dialog.Search(
                    SearchDialogModel("Поиск", "Номер или название", searchQuery.orEmpty(), ::onSearch, ::dismissDialog)
                )
            )
        }
    }

    /** A blank query clears the search. */
    fun onSearch(query: String) {
        // For example, "  abc " becomes "abc" and "   " becomes null; the list then restarts from
        // the first page, either searching or back to filtering.
        searchQuery = query.trim().ifBlank { null }
        loadPrivate(LoadMode.FROM_SCRATCH)
    }

    fun onSearchClear() = onSearch("")

    fun onAnimationEnd() {
        showAnimation = false
        _uiState.update { it.copy(showFireworkAnimation = false) }
    }

    fun onLoadMore() = loadPrivate(LoadMode.MORE)

    fun load() = loadPrivate(LoadMode.FROM_SCRATCH)

    fun onScanClick() {
        _uiState.update { it.copy(dialog = InventoryListUiState.Dialog.Scan) }
    }

    fun onEnterClick() {
        _uiState.update { it.copy(dialog = InventoryListUiState.Dialog.EnterCode) }
    }

    /** A scanned QR code opens the nomenclature it names; an empty scan asks to scan again. */
    fun onScanResult(code: String) {
        _uiState.update {
            // A blank scan keeps a dialog open, now showing the error; a usable code closes the
            // dialog and emits navigation with the spaces around it removed.
            if (code.isBlank()) it.copy(dialog = InventoryListUiState.Dialog.ScanError("QR-код не распознан"))
            else it.copy(dialog = null, event = throttleEvent(InventoryListUiState.InventoryListEvent.NavigateToNomenclature(code.trim())))
        }
    }

    /** The dialog enables its button only for an 11-character code. */
    fun onEnterCode(code: String) {
        // Any other length is silently ignored. An 11-character code of only spaces still reaches
        // onScanResult and gets the scan error.
        if (code.length == CODE_LENGTH) onScanResult(code)
    }

    /**
     * A full page may have more behind it: 20 fetched means load more, 7 means stop. A last page
     * of exactly 20 costs one extra request that returns fewer.
     */
    override fun hasMore(items: List<CoverModel>): Boolean = items.size == PAGE_SIZE

    override fun mergeItems(i: Int, items: List<CoverModel>): List<ItemModel> {
        val now = Date()
        // Every item in one call shares the same timestamp.
        return items.map { item -> item.toOrderModel(null, now) }
    }

    private fun loadPrivate(mode: LoadMode) {
        // Computed from the currently published page before anything changes, so the offset used
        // by the request is fixed for this load.
        val state = nextLoadingState(mode, uiStateFlow.value.loadingState)
        // Publishing the loading state also closes any open dialog, such as the search dialog that
        // started this reload.
        _uiState.update {
            it.copy(
                loadingState = state,
                selectedFilterIndex = selectedFilterIndex,
                query = searchQuery,
                dialog = null,
            )
        }
        // Cancelling here stops an older, slower response from overwriting the list after a quick
        // chip or search change.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The block reads searchQuery and selectedFilterIndex when it runs, not when
            // loadPrivate was called, while the offset comes from the captured state.
            val result = executeWithRetry(3) {
                val query = searchQuery
                val offset = state.offset
                // A query takes precedence, so a search ignores the selected chip.
                if (query != null) {
                    inventoryRepository.fetchCatalogCount(query, offset, PAGE_SIZE)
                } else {
                    // getOrNull turns -1 into a null filter instead of throwing.
                    inventoryRepository.fetchBrands(offset, PAGE_SIZE, filterTypes.getOrNull(selectedFilterIndex))
                }
            }
            // An EmptyResult leaves the loading state exactly as published above.
            when (result) {
                is RequestResult.ErrorResult -> applyModeState(mode, state) { newState ->
                    @Suppress("UNCHECKED_CAST")
                    _uiState.update {
                        it.copy(
                            loadingState = newState as PageState<ItemModel>,
                            dialog = if (mode == LoadMode.MORE) null else InventoryListUiState.Dialog.Error(result.text)
                        )
                    }
                }
                is RequestResult.EmptyResult -> Unit
                is RequestResult.SuccessResult -> onItemsLoaded(
                    mode,
                    result.data,
                    state
                ) { newState -> _uiState.update { it.copy(loadingState = newState, showData = true) } }
            }
        }
    }

    init {
        // Placed after every property initializer, because Kotlin runs initializers in declaration
        // order and loadPrivate reads _uiState, selectedFilterIndex, searchQuery and loadJob.
        loadPrivate(LoadMode.FROM_SCRATCH)
    }
}
