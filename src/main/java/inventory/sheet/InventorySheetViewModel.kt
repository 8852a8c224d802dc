/*
 * Drives the inventory sheet screen: it pages the inventory's items through PagingController,
 * keeps the chosen tab, user and search text, and exposes everything as one InventorySheetUIState
 * flow. UI callbacks change the filter fields (selectedIndex, pendingIndex, fileName) and then
 * call load, which copies them into the state and restarts the paging job; onLoaded and
 * onLoadError take the results back in. Downloads and comment submissions run in
 * DownloadClickAction and SubmitAction, which read the repository and write _uiState directly, so
 * those members are internal. Navigation and scan events pass through throttleEvent, and refresh
 * clears them.
 */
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
import app.inventory3.ItemDetailsDialogModel
import app.inventory3.NomenclatureModel
import app.inventory3.statusIconRes
import app.paging.PageState
import app.ui3.SearchDialogModel
import inventory.sheet.InventorySheetUIState.Dialog.Error as ErrorDialog
import inventory.sheet.InventorySheetUIState.Dialog.User as UserDialog
import inventory.sheet.InventorySheetUIState.Employee
import inventory.sheet.InventorySheetUIState.Event.NavigateBack as NavigateBackEvent
import ui.inventory.list.ItemModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InventorySheetViewModel(savedStateHandle: SavedStateHandle) :
    PagingController<CoverItem, InventorySheetItem>() {

    /**
     * Read once from the navigation route; the repository calls and the scan event here all use
     * this id.
     */
    internal val inventoryId = savedStateHandle.toRoute<InventorySheet>().id
    /**
     * The mutable state is internal so the action classes can update it, while the UI only
     * observes the read-only uiState.
     */
    internal val _uiState = MutableStateFlow(InventorySheetUIState(id = inventoryId))
    val uiState = _uiState.asStateFlow()

    internal val inventoryRepository: CatalogApi = TaskRemoteDataSource.getInstance()
    internal val processingStates = listOf(
        TaskItemCounter.NOT_PROCESSED,
        TaskItemCounter.PROCESSED,
        TaskItemCounter.OVERFLOW,
        TaskItemCounter.HAS_COMMENT
    )
    /**
     * Maps a tab index to its counter; load looks up selectedIndex here, and any index outside the
     * list, such as -1, gives null and so no filter.
     */
    internal var processingStateSteps: List<TaskItemCounter> = listOf(
        TaskItemCounter.NOT_PROCESSED,
        TaskItemCounter.PROCESSED,
        TaskItemCounter.OVERFLOW,
        TaskItemCounter.HAS_COMMENT
    )
    internal var selectedIndex = -1
    internal var users: List<User> = emptyList()
    /**
     * Index of the chosen user in the drop-down, -1 for all users; only onUserSelected writes it,
     * and load copies it into dropDownSelected.
     */
    internal var pendingIndex = -1

    internal var inventory: CoverModel? = null
    /**
     * Search text, null when there is none; load copies it into query and onSearchClick pre-fills
     * the dialog with it.
     */
    internal var fileName: String? = null
    /**
     * Kept so that a new load can cancel the previous one.
     */
    private var loadJob: Job? = null

    override fun refresh() {
        _uiState.value = _uiState.value.copy(dialog = null, event = null)
    }

    init {
        // The first page starts loading as soon as the view model exists, with no tab, user or
        // search text set.
        load(LoadMode.FROM_SCRATCH)
    }

    // A full page holds 20 items
    override fun hasMore(items: List<CoverItem>) = items.size == 20

    /**
     * offset is not used, so each page is just its items mapped to UI models.
     */
    override fun mergeItems(
        offset: Int,
        items: List<CoverItem>
    ): List<InventorySheetItem> = items.map { it.toItemModel() }

    /**
     * Closing an error dialog also leaves the screen; any other dialog just closes and clears the
     * pending event.
     */
    fun dismissResult() {
        _uiState.update { state ->
            if (state.dialog is ErrorDialog)
                state.copy(
                    dialog = null,
                    event = throttleEvent(NavigateBackEvent)
                )
            else state.copy(dialog = null, event = null)
        }
    }

    // Cancels the running load and starts a new one filtered by the selected processing state
    fun load(loadMode: LoadMode) {
        // Computed once, so the same paging state goes into the UI and into loadPrivate.
        val newPagingState = nextLoadingState(loadMode, uiState.value.loadingState)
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

        // Cancelling first keeps an older, slower request from finishing after this one.
        loadJob?.cancel()
        // Resolved here, so a later tab click does not change the filter of this running load.
        val selectedState = processingStateSteps.getOrNull(selectedIndex)
        loadJob = viewModelScope.launch {
            loadPrivate(this@InventorySheetViewModel, loadMode, newPagingState, selectedState)
        }
    }

    fun loadUsers() {
        _uiState.update { state ->
            state.copy(userLoading = true, dialog = null)
        }

        viewModelScope.launch {
            // users is assigned inside the retry block, so the success branch below reads the list
            // that was just stored.
            val result = executeWithRetry(3) {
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
                                avatar = it.picture ?: "",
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

    fun onBackClick() = _uiState.update { it.copy(event = throttleEvent(NavigateBackEvent)) }

    fun dismissDialog() = _uiState.update { it.copy(dialog = null) }

    fun onLoadMore() = load(LoadMode.MORE)

    fun reload() = load(LoadMode.REFRESH)

    fun onDownloadClick() {
        // Shows the spinner before the request starts; DownloadClickAction turns it off on an
        // error or a success.
        _uiState.update { it.copy(loadingState = it.loadingState.copy(loading = true)) }
        viewModelScope.launch { DownloadClickAction(this@InventorySheetViewModel).run() }
    }

    /** A tab click filters by its counter; clicking the selected tab again shows everything. */
    fun onFilterClick(index: Int) {
        // Example: with tab 2 selected, clicking 2 sets -1 (no filter), while clicking 1 sets 1.
        selectedIndex = if (selectedIndex == index) -1 else index
        load(LoadMode.FROM_SCRATCH)
    }

    /** Opening the users menu loads who counted this inventory, once. */
    fun onDropDownAction() {
        // Once users are cached, opening only resets forceDropDown to false.
        if (users.isEmpty()) loadUsers() else _uiState.update { it.copy(forceDropDown = false) }
    }

    fun onUserSelected(index: Int) {
        // Any index, including -1, reloads from scratch.
        pendingIndex = index
        load(LoadMode.FROM_SCRATCH)
    }

    fun onAllUsersClick() = onUserSelected(-1)

    fun onClearUserSelection() = onUserSelected(-1)

    fun onSearchClick() = _uiState.update {
        it.copy(dialog = InventorySheetUIState.Dialog.Search(SearchDialogModel("Поиск", "Код или название", fileName.orEmpty(), ::onSearch, ::dismissDialog)))
    }

    /** A blank text clears the search. */
    fun onSearch(text: String) {
        // Example: "  ab " becomes "ab", while "   " becomes null and clears the search.
        fileName = text.trim().ifBlank { null }
        load(LoadMode.FROM_SCRATCH)
    }

    fun onSearchClear() = onSearch("")

    /** The item's details; a comment can be added, and the item scanned to be counted. */
    fun onItemClick(index: Int) {
        // An index outside loadedItems opens nothing.
        val item = loadedItems.getOrNull(index) ?: return
        // The scan button closes the dialog and emits a Scan event with this inventory and the
        // item's QR code; a submitted comment goes through submitComment.
        _uiState.update {
            it.copy(
                dialog = InventorySheetUIState.Dialog.ItemDetails(
                    ItemDetailsDialogModel(
                        qrcode = item.qrCode,
                        count = "${item.factQuantity} из ${item.uchQuantity}",
                        nomenclature = NomenclatureModel(item.title, item.sub),
                        userIcon = item.user?.img,
                        userName = item.user?.name.orEmpty(),
                        status = statusIconRes(item.statusItem),
                        comment = item.comment,
                        images = item.photos,
                        onSubmitComment = { comment -> submitComment(item, comment) },
                        buttonTitle = "Сканировать",
                        onButtonClick = {
                            _uiState.update { state -> state.copy(dialog = null, event = throttleEvent(InventorySheetUIState.Event.Scan(inventoryId, item.qrCode))) }
                        },
                    )
                )
            )
        }
    }

    private fun submitComment(item: CoverItem, comment: String) {
        // Closes the details dialog and shows the spinner; SubmitAction clears the loading flag
        // when it ends with an error or a success.
        _uiState.update { it.copy(dialog = null, loadingState = it.loadingState.copy(loading = true)) }
        viewModelScope.launch { SubmitAction(this@InventorySheetViewModel, item, comment).run() }
    }

    /**
     * Lets SubmitAction swap a single item in the controller's list without a reload.
     */
    internal fun replaceItem(index: Int, item: CoverItem) = setItem(index, item)

    /**
     * A null model counts as an empty page; onSuccess gets the model and the counter that the load
     * was started with.
     */
    internal fun onLoaded(mode: LoadMode, data: CoverModel?, state: PageState<InventorySheetItem>, selected: TaskItemCounter?) =
        onItemsLoaded(mode, data?.items.orEmpty(), state) { it.onSuccess(this, data, selected) }

    /**
     * With MORE no dialog is shown, so a failed next page keeps the list in place. A failed first
     * load or refresh shows ErrorDialog, which dismissResult turns into navigating back.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun onLoadError(text: String, mode: LoadMode, state: PageState<InventorySheetItem>) =
        applyModeState(mode, state) { newState ->
            _uiState.update { it.copy(loadingState = newState as PageState<InventorySheetItem>, dialog = if (mode == LoadMode.MORE) null else ErrorDialog(text)) }
        }
}
