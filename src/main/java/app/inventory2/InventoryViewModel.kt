package app.inventory2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.RequestResult
import app.domain.CatalogApi
import app.domain.CoverModel
import app.holder.GsonUtils
import app.inventory3.InventorySheetItem
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.TaskRemoteDataSource
import app.ui.screens.Inventory
import app.ui.screens.InventoryMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class InventoryViewModel(savedStateHandle: SavedStateHandle) : PagingController() {


    /**
     * This only drops the pending event and does not reload the page.
     */
    override fun refresh() {
        _state.update { current ->
            current.copy(
                event = null
            )
        }
    }
    /**
     * This stays null until a page loads successfully, and it is then set before the state update.
     */
    var document: CoverModel? = null
    /**
     * documentId must be declared before _state, because the initial state copies it.
     */
    private val documentId: String = GsonUtils.decodeRoute(savedStateHandle, Inventory::class).id
    private val _state = MutableStateFlow(
        InventoryUiState(
            id = documentId,
            loadingState = PageState(),
            progressModel = null,
            model = null,
            showEndButton = false,
            showNewItemButton = false,
            isBeginningOfInventory = false,
            event = null,
            dialog = null,
        )
    )

    val uiState = _state.asStateFlow()


    /**
     * A page counts as full only when it has exactly 20 items. For example, 20 items means more
     * may follow, while 19 or 0 items end paging.
     */
    override fun hasMore(items: List<CoverModel.CoverItem>) = items.size == 20

    override fun mergeItems(offset: Int, items: List<CoverModel.CoverItem>): List<InventorySheetItem> {
        return items.map { InventoryMapper.toItemModel(it) }
    }


    /**
     * Going back from an error dialog emits NavigateBackEvent. From any other dialog, or with no
     * dialog, it only clears the dialog and any pending event.
     */
    fun navigateBack() {
        _state.update { current ->
            current.copy(
                event = when (current.dialog) {
                    is InventoryUiState.Dialog2.ErrorDialog -> throttleEvent(InventoryUiState.Event.NavigateBackEvent)
                    else -> null
                },
                dialog = null,
            )
        }
    }



    private val documentRepository: CatalogApi = TaskRemoteDataSource.getApi()

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * _state and documentRepository, which load() uses.
     */
    init {
        load(LoadMode.FROM_SCRATCH)
    }


    fun endInventory() {
        viewModelScope.launch {
            // On success the page reloads in REFRESH mode. On error the loading flag is cleared
            // and the error text is shown, and an empty result changes nothing.
            when (val response = executeWithRetry { documentRepository.fetchCarDetail(documentId) }) {
                is RequestResult.SuccessResult -> load(LoadMode.REFRESH)
                is RequestResult.ErrorResult -> _state.update { current ->
                    current.copy(
                        loadingState = current.loadingState.copy(loading = false),
                        dialog = InventoryUiState.Dialog2.ErrorDialog(response.text)
                    )
                }

                is RequestResult.EmptyResult -> Unit
            }
        }
    }


    private fun load(loadMode: LoadMode) {
        // The loading state is computed once from the current value. Its offset feeds the request,
        // and the same value goes to the result handlers.
        val newLoadingState = nextLoadingState(loadMode, _state.value.loadingState)

        // Starting a load closes any open dialog.
        _state.updateAndGet { current ->
            current.copy(
                loadingState = newLoadingState,
                dialog = null
            )
        }

        viewModelScope.launch {
            when (val response = executeWithRetry {
                documentRepository.fetchCatalogPage(docId = documentId,
                    offset = newLoadingState.offset,
                    tasksFilter = CoverModel.CoverItem.TaskItemCounter.PROCESSED_OR_COMMENTED,
                    completedFilter =  1)
            }) {

                is RequestResult.ErrorResult -> applyModeState(loadMode, newLoadingState) { loadingState ->
                    _state.update { current ->
                        current.copy(
                            loadingState = loadingState,
                            dialog = InventoryUiState.Dialog2.ErrorDialog(response.text)
                        )
                    }
                }
                is RequestResult.SuccessResult -> onItemsLoaded(loadMode, response.data.items, newLoadingState) { loadingState ->
                    document = response.data
                    _state.update { current ->
                        current.copy(
                            loadingState = loadingState
                        )
                    }
                }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }


}
