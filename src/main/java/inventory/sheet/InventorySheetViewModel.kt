package inventory.sheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.domain.CatalogApi
import app.domain.CoverModel
import app.domain.CoverModel.CoverItem
import app.domain.CoverModel.CoverItem.TaskItemCounter
import app.inventory3.InventorySheetItem
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.TaskRemoteDataSource
import app.ui.screens.InventorySheet
import app.ui.screens.toItemModel
import app.inventory4.User
import inventory.sheet.InventorySheetState.Dialog.ErrorDialog
import inventory.sheet.InventorySheetState.Dialog.UserDialog
import inventory.sheet.InventorySheetState.Employee
import inventory.sheet.InventorySheetState.Event.NavigateBackEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Paging controller for one inventory sheet. It loads CoverItem pages, shows them as
 * InventorySheetItem and keeps all screen state in _uiState.
 */
internal class InventorySheetViewModel(savedStateHandle: SavedStateHandle) :
    PagingController<InventorySheetItem, CoverItem>() {

    internal val inventoryId = savedStateHandle.toRoute<InventorySheet>().sheetId
    internal val _uiState = MutableStateFlow(InventorySheetState(sheetId = inventoryId))
    val uiState = _uiState.asStateFlow()

    internal val inventoryRepository: CatalogApi = TaskRemoteDataSource.inventoryRepository()
    private val processingStates = listOf(
        TaskItemCounter.NOT_PROCESSED,
        TaskItemCounter.PROCESSED,
        TaskItemCounter.OVERFLOW,
        TaskItemCounter.HAS_COMMENT
    )
    private var processingStateSteps: List<TaskItemCounter> = listOf(
        TaskItemCounter.NOT_PROCESSED,
        TaskItemCounter.PROCESSED,
        TaskItemCounter.OVERFLOW,
        TaskItemCounter.HAS_COMMENT
    )
    private var selectedIndex = -1
    private var users: List<User> = emptyList()
    private var pendingIndex = -1

    private var inventory: CoverModel? = null
    private var fileName: String? = null
    private var loadJob: Job? = null

    override fun refresh() {
        // This clears only the dialog and the pending event. It does not reload data.
        _uiState.value = _uiState.value.copy(dialog = null, event = null)
    }

    init {
        // This must stay below the property declarations, because Kotlin runs initializers in
        // order and load() reads them.
        load(LoadMode.FROM_SCRATCH)
    }

    // A full page holds 20 items
    override fun hasMore(items: List<CoverItem>) = items.size == 20

    /**
     * Each call maps exactly the page it is given, one to one, and offset does not change the
     * result.
     */
    override fun mergeItems(
        offset: Int,
        items: List<CoverItem>
    ): List<InventorySheetItem> = items.map { it.toItemModel() }

    /**
     * Closing an error dialog also navigates back. Any other dialog just closes.
     */
    fun dismissResult() {
        _uiState.update { state ->
            if (state.dialog is ErrorDialog)
                state.copy(
                    dialog = null,
                    event = sendEvent(NavigateBackEvent)
                )
            else state.copy(dialog = null, event = null)
        }
    }

    // Cancels the running load and starts a new one filtered by the selected processing state
    fun load(loadMode: LoadMode) {
        val newPagingState = loadMode.nextLoadingState(uiState.value.loadingState)
        _uiState.update { state ->
            state.copy(
                loadingState = newPagingState,
                userLoading = false,
                selected = selectedIndex,
                dropDownSelected = pendingIndex,
                dialog = null,
                query = fileName
            )
        }

        // Cancelling first means that when loads overlap, only the newest one keeps running.
        loadJob?.cancel()
        // getOrNull turns the -1 "nothing selected" index, or any out-of-range index, into null,
        // so the load runs without a state filter.
        val selectedState = processingStateSteps.getOrNull(selectedIndex)
        loadJob = viewModelScope.launch {
            LoadPrivateCoroutine<InventorySheetItem, CoverItem>(
                loadingState = newPagingState,
                viewModel = this@InventorySheetViewModel,
                loadMode = loadMode,
                selectedState = selectedState
            )
                .run()
        }
    }

    fun loadUsers() {
        _uiState.update { state ->
            state.copy(userLoading = true, dialog = null)
        }

        viewModelScope.launch {
            // users is assigned inside the block, so the success branch reads the list from the
            // last attempt that returned.
            val result = retry(maxRetries = 3) {
                val data = inventoryRepository.getFavoriteCars(inventoryId)
                users = data
                data
            }
            when (result) {
                is RequestResult.EmptyResult -> Unit

                is RequestResult.ErrorResult -> {
                    _uiState.update {
                        it.copy(
                            userLoading = false,
                            dialog = UserDialog(result.text)
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    _uiState.update { state ->
                        val usersWithCount = users.map {
                            Employee(
                                picture = it.picture ?: "",
                                name = it.name,
                                count = "${it.count}"
                            )
                        }
                        state.copy(
                            userLoading = false,
                            forceDropDown = users.isNotEmpty(),
                            dropDownItems = usersWithCount
                        )
                    }
                }
            }
        }
    }
}
