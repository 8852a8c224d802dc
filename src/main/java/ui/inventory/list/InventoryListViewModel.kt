package ui.inventory.list

import app.common.AppPreferences
import app.common.RequestResult
import app.repository.TaskRemoteDataSource
import app.domain.CatalogApi
import ui.inventory.list.ItemModel
import ui.inventory.list.ItemModel.TaskFilter
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.ui.screens.InventoryMapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Used as both the request size and the end-of-list test: a page of exactly 20 items means more
 * may follow, while 19 or fewer ends paging.
 */
private const val PAGE_SIZE = 20

class InventoryListViewModel : PagingController<ItemModel, InventoryItem>() {

    private val inventoryRepository: CatalogApi = TaskRemoteDataSource.getInstance()
    private val preferences: AppPreferences = AppPreferences.getInstance()

    /**
     * Order matters: selectedFilterIndex and the label list built below both index into this list.
     */
    private val filterTypes: List<TaskFilter> = listOf(TaskFilter.WORK, TaskFilter.OVERDUE)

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

    var selectedFilterIndex: Int = preferences.inventoryFilterIndex

    var searchQuery: String? = null
    private var loadJob: Job? = null

    override fun getAnimationTag(): String = "show_inventory_animation"

    fun showMessage(value: String) {
        _uiState.update {
            it.copy(
                event = trackEvent(InventoryListUiState.Event.Message(value)),
                dialog = null,
            )
        }
    }

    override fun clearError() {
        _uiState.update { it.copy(event = null) }
    }

    fun dismissDialog() {
        _uiState.update {
            // Only dismissing a Confirm dialog emits DialogDismissed; closing any other dialog
            // just clears the event.
            it.copy(
                event = if (it.dialog is InventoryListUiState.Dialog.Confirm) InventoryListUiState.Event.DialogDismissed else null,
                dialog = null,
            )
        }
    }

    fun showOptionsDialog() {
        _uiState.update { it.copy(dialog = InventoryListUiState.Dialog.Options) }
    }

    /**
     * If the last page holds exactly PAGE_SIZE items, one more request is made and paging ends on
     * that shorter or empty page.
     */
    override fun hasMore(items: List<ItemModel>): Boolean = items.size == PAGE_SIZE

    override fun mergeItems(i: Int, items: List<ItemModel>): List<InventoryItem> {
        val now = Date()
        // Every item in one call shares the same timestamp. The key uses the position within this
        // list, so item id 7 at index 3 becomes "3-7".
        return items.mapIndexed { index, item ->
            // Убедимся, что ID уникальный, комбинируя индекс и локальный ID
            val uniqueId = "$index-${item.id}"
            InventoryMapper.toOrderModel(
                localId = uniqueId,
                createdValue = now,
                model = item,
            )
        }
    }

    private fun loadPrivate(mode: LoadMode) {
        // The new state is derived from the current one before the update, and its offset is
        // captured for the request below.
        val state = preparePageState(mode, uiStateFlow.value.loadingState)
        _uiState.update {
            it.copy(
                loadingState = state,
                selectedFilterIndex = selectedFilterIndex,
                query = searchQuery,
                dialog = null,
            )
        }
        // Cancelling the previous load keeps a slower, older response from overwriting the state
        // of this newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = executeRequest {
                // A non-null query takes the search path and ignores the selected filter.
                val query = searchQuery
                val offset = state.offset
                if (query != null) {
                    inventoryRepository.fetchCatalogPage(query, offset, PAGE_SIZE)
                } else {
                    // getOrNull turns an out-of-range index such as -1 into a null filter instead
                    // of throwing.
                    inventoryRepository.fetchBrands(offset, PAGE_SIZE, filterTypes.getOrNull(selectedFilterIndex))
                }
            }
            when (result) {
                is RequestResult.ErrorResult -> applyModeState(mode, state) { showLoadError(mode, result) }
                is RequestResult.EmptyResult -> Unit
                is RequestResult.SuccessResult -> onItemsLoaded(
                    mode,
                    result.data,
                    state
                ) { newState -> _uiState.update { it.copy(loadingState = newState) } }
            }
        }
    }

    /**
     * This must stay below the property declarations, since loading reads them and initializers
     * run in declaration order.
     */
    init {
        loadPrivate(LoadMode.FROM_SCRATCH)
    }
}
