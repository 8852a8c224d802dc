/*
 * Drives the inventory screen for one document, whose id is read from the saved route, by paging
 * through that document's processed or commented items and exposing everything through a single
 * InventoryUiState flow. Creation starts a load from scratch. Each load sets the new paging state
 * and clears any dialog before the request, and its coroutine then writes the result back, taking
 * the header, progress and button flags from the returned document. User actions mostly set an
 * event or a dialog in that same state for the screen to act on, and refresh clears the event
 * again.
 */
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
import app.ui.screens.toItemModel
import app.ui.screens.toOrderModel
import app.inventory3.ItemDetailsDialogModel
import app.inventory3.NomenclatureModel
import app.inventory3.statusIconRes
import ui.inventory.list.ItemModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class InventoryViewModel(savedStateHandle: SavedStateHandle) : PagingController<CoverModel.CoverItem, InventorySheetItem>() {


    /**
     * Only drops the pending event and leaves loaded data untouched; reloading the list goes
     * through reload.
     */
    override fun refresh() {
        _state.update { current ->
            current.copy(
                event = null
            )
        }
    }
    /**
     * The last document returned by a successful page load; it stays null until the first one
     * arrives.
     */
    var document: CoverModel? = null
    /**
     * Must stay above _state, whose initial value reads it, because property initializers run in
     * declaration order.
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
     * Another page is assumed only when this one held exactly 20 items, so 20 returned means more
     * may follow and 19 ends paging.
     */
    override fun hasMore(items: List<CoverModel.CoverItem>) = items.size == 20

    /**
     * Converts each item of the fetched page with toItemModel.
     */
    override fun mergeItems(offset: Int, items: List<CoverModel.CoverItem>): List<InventorySheetItem> {
        return items.map { it.toItemModel() }
    }


    /**
     * Closes any dialog, and only when that dialog was an error does it also ask to leave the
     * screen; closing the item details dialog therefore keeps the user here.
     */
    fun navigateBack() {
        _state.update { current ->
            current.copy(
                event = when (current.dialog) {
                    is InventoryUiState.Dialog.ErrorDialog -> throttleEvent(InventoryUiState.Event.NavigateBackEvent)
                    else -> null
                },
                dialog = null,
            )
        }
    }



    /**
     * Must be declared above the init block, because the load started there uses it.
     */
    private val documentRepository: CatalogApi = TaskRemoteDataSource.getInstance()

    init {
        load(LoadMode.FROM_SCRATCH)
    }


    fun onBackClick() = _state.update { it.copy(event = throttleEvent(InventoryUiState.Event.NavigateBackEvent)) }

    /**
     * Only asks for confirmation; the request itself is sent by endInventory.
     */
    fun onEndInventoryClick() = _state.update { it.copy(dialog = InventoryUiState.Dialog.EndDialog) }

    fun onShowMoreClick() = _state.update { it.copy(event = throttleEvent(InventoryUiState.Event.ShowNomenclatureSheetListEvent(documentId))) }

    fun onNewItemRequest() = _state.update { it.copy(event = throttleEvent(InventoryUiState.Event.AddNewItemEvent(documentId))) }

    /**
     * Continues from the current paging state instead of starting over.
     */
    fun onLoadMore() = load(LoadMode.MORE)

    /** Reloads the list, as after an item of this inventory was saved. */
    fun reload() = load(LoadMode.REFRESH)

    /** Shows the details of the processed item at [index] of the list. */
    fun onItemClick(index: Int) {
        // An index outside the loaded items is ignored rather than failing.
        val item = loadedItems.getOrNull(index) ?: return
        // The count reads fact over recorded quantity, so 3 and 5 give "3 из 5"; a missing user
        // gives a null icon and an empty name, and the button runs navigateBack, which simply
        // closes this dialog.
        _state.update {
            it.copy(
                dialog = InventoryUiState.Dialog.ItemDialog(
                    ItemDetailsDialogModel(
                        qrcode = item.qrCode,
                        count = "${item.factQuantity} из ${item.uchQuantity}",
                        nomenclature = NomenclatureModel(item.title, item.sub),
                        userIcon = item.user?.img,
                        userName = item.user?.name.orEmpty(),
                        status = statusIconRes(item.statusItem),
                        comment = item.comment,
                        images = item.photos,
                        onSubmitComment = null,
                        onButtonClick = ::navigateBack,
                    )
                )
            )
        }
    }

    fun endInventory() {
        // Closes the end confirmation and shows loading before the request is sent.
        _state.update { it.copy(dialog = null, loadingState = it.loadingState.copy(loading = true)) }
        viewModelScope.launch {
            // On success the page reloads in REFRESH mode. On error the loading flag is cleared
            // and the error text is shown, and an empty result only clears the loading flag.
            when (val response = executeWithRetry { documentRepository.fetchCarDetail(documentId) }) {
                is RequestResult.SuccessResult -> load(LoadMode.REFRESH)
                is RequestResult.ErrorResult -> _state.update { current ->
                    current.copy(
                        loadingState = current.loadingState.copy(loading = false),
                        dialog = InventoryUiState.Dialog.ErrorDialog(response.text)
                    )
                }

                is RequestResult.EmptyResult -> _state.update { current ->
                    current.copy(loadingState = current.loadingState.copy(loading = false))
                }
            }
        }
    }


    fun load(loadMode: LoadMode = LoadMode.FROM_SCRATCH) {
        // Computed once from the mode and the current paging state, so the request and the result
        // handling both use the same offset.
        val newLoadingState = nextLoadingState(loadMode, _state.value.loadingState)

        // Clearing the dialog here dismisses an earlier error as soon as a new load begins.
        _state.updateAndGet { current ->
            current.copy(
                loadingState = newLoadingState,
                dialog = null
            )
        }

        viewModelScope.launch {
            // An empty result leaves the state as set above, including its loading flag.
            when (val response = executeWithRetry {
                // Requests the page at the captured offset, filtered to processed or commented
                // items.
                documentRepository.fetchCatalogPage(docId = documentId,
                    offset = newLoadingState.offset,
                    tasksFilter = CoverModel.CoverItem.TaskItemCounter.PROCESSED_OR_COMMENTED,
                    completedFilter =  1)
            }) {

                is RequestResult.ErrorResult -> applyModeState(loadMode, newLoadingState) { loadingState ->
                    _state.update { current ->
                        @Suppress("UNCHECKED_CAST")
                        current.copy(
                            loadingState = loadingState as PageState<InventorySheetItem>,
                            dialog = InventoryUiState.Dialog.ErrorDialog(response.text)
                        )
                    }
                }
                is RequestResult.SuccessResult -> onItemsLoaded(loadMode, response.data.items, newLoadingState) { loadingState ->
                    val document = response.data
                    // Kept for later reads of the latest document.
                    this@InventoryViewModel.document = document
                    // The flags come from the document: the end button shows when it is complete,
                    // the new-item button shows unless it is FINISHED, and limits of 0 done out of
                    // 40 give progress 0/40 with isBeginningOfInventory set to true.
                    _state.update { current ->
                        current.copy(
                            loadingState = loadingState,
                            model = document.toOrderModel(null, Date()),
                            progressModel = ItemModel.ProgressModel(document.limits.done, document.limits.total),
                            showEndButton = document.complete,
                            showNewItemButton = document.status != CoverModel.TaskStatus.FINISHED,
                            isBeginningOfInventory = document.limits.done == 0,
                        )
                    }
                }
                is RequestResult.EmptyResult -> Unit
            }
        }
    }


}
