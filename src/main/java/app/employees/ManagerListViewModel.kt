/*
 * Drives the paged manager list screen: it loads pages of managers from the repository, maps them
 * to row models and publishes everything through a single state flow. Each user action (filter,
 * favourite toggle, search, refresh, load more) first changes the private filter fields and then
 * calls loadPrivate, which reads them when it builds the request. Only the latest load writes
 * results, because each call cancels the previous job. Opening a row stores its index, so onReturn
 * can refetch that one manager and patch the row in place.
 */
package app.employees

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.common.RequestResult
import app.domain.AgentRepository
import app.ui3.formatRating
import app.common.cast
import app.manager.review.ManagerList
import app.model.Manager
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.EmployeeRepositoryImpl
import app.ui3.statusColor
import app.ui3.EmployeeItemModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class ManagerListViewModel(
    savedStateHandle: SavedStateHandle
) : PagingController<Manager, EmployeeItemModel>() {
    companion object {
        /**
         * Builds a row from one manager. The rating string accepts a decimal comma: "4,5" becomes
         * 4.5f and is formatted, while blank, unparsable or non-positive values such as "0" give
         * null, so no rating is shown. The key joins the id with the given index; phone is always
         * null and WhatsApp always hidden here.
         */
        private fun mapToItem(data: Manager, index: Int): EmployeeItemModel {
            return EmployeeItemModel(
                key = "${data.id}-$index",
                image = data.image,
                name = "${data.name} ${data.surname}",
                job = data.job,
                location = data.department,
                rating = data.rating.orEmpty()
                    .replace(",", ".")
                    .toFloatOrNull()
                    ?.takeIf { it > 0f }
                    ?.let { formatRating(it) },
                statusColor = statusColor(data.status.toString(), data.inWorkDescription),
                showFavouriteIcon = data.isFavorite,
                showBirthdayStatus = false,
                email = data.email,
                phone = null,
                showWhatsApp = false,
            )
        }
    }


    private val repository: AgentRepository = EmployeeRepositoryImpl.requireInstance()

    /**
     * Filter inputs that loadPrivate reads when it builds the request; they change only through
     * the click and search handlers below.
     */
    private var favorite: Boolean = false
    /**
     * Trimmed search text, or null when no search is active.
     */
    private var searchQuery: String? = null
    /**
     * Current load coroutine, kept so that the next load can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * 0 means all employees and 1 means only those who worked with the user, matching the order of
     * the filter list set in init.
     */
    private var selectedFilter: Int
    private val _uiState: MutableStateFlow<ManagerListUIState>
    val uiStateFlow: StateFlow<ManagerListUIState>
    /**
     * Base analytics event; every log call copies it first and then adds one parameter.
     */
    private val staffFilter = AnalyticsEvent.Builder(UserRole.STAFF)
    /**
     * Row opened last, used by onReturn; it stays -1 until a row is clicked, and then onReturn
     * does nothing.
     */
    var selectedItemIndex: Int = -1
    init {
        val route = savedStateHandle.toRoute<ManagerList>()
        // The route decides the starting filter: showWorkWith selects index 1.
        selectedFilter = if (route.showWorkWith) 1 else 0
        _uiState = MutableStateFlow(
            ManagerListUIState(
                showBackButton = route.showBack,
                filter = listOf("Все сотрудники", "Работали с вами")
            )
        )
        uiStateFlow = _uiState.asStateFlow()
        // Sets Analytics.instance if nothing has set it yet, before the first logEvent call below.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = staffFilter.copy()
        event.param(if (selectedFilter == 0) UserRole.STAFFALL else UserRole.STAFFWORK)
        Analytics.logEvent(event.build())

        // The first page is requested right away, so the screen starts loading on creation.
        loadPrivate(LoadMode.FROM_SCRATCH, isPullToRefresh = false)
    }

    override fun refresh() {
        // Only clears the pending event so it is not delivered again; reloading goes through
        // onRefresh.
        _uiState.update { it.copy(event = null) }
    }

    override val animationTag: String = "manager_list_show_animation"

    /**
     * A full page of 20 means more may exist, and a shorter page ends paging. When the last page
     * holds exactly 20, one further request is made.
     */
    override fun hasMore(items: List<Manager>): Boolean = items.size == 20
    override fun mergeItems(index: Int, items: List<Manager>): List<EmployeeItemModel> {
        // Every item of the batch receives the same index argument, so row keys stay distinct only
        // through the manager id.
        return items.map { mapToItem(it, index) }
    }


    fun updateItem(index: Int, itemId: String) {
        viewModelScope.launch {
            // Refetches one manager with refresh = true, passing 3 to executeWithRetry.
            val result = executeWithRetry(3) { repository.getCompany(itemId, refresh = true) }
            if (result is RequestResult.SuccessResult) {
                val current = loadedItems.getOrNull(index)
                // The list may have been reloaded while the request ran. The row is replaced only
                // if the same id still sits at that index; otherwise the result is dropped.
                if (current?.id == itemId) {
                    // Both the controller's loaded items and the published row list are updated,
                    // so they stay aligned by index.
                    setItem(index, result.data)
                    _uiState.update { currentState ->
                        val mutableList = currentState.loading.items.toMutableList()
                        mutableList[index] = mapToItem(result.data, index)
                        currentState.copy(loading = currentState.loading.copy(items = mutableList.toList()))
                    }
                }
            }
        }
    }

    private fun loadPrivate(
        mode: LoadMode,
        isPullToRefresh: Boolean
    ) {
        // nextLoadingState derives the page state for this mode from the current one; its offset
        // feeds the request below.
        val currentState = nextLoadingState(mode, uiStateFlow.value.loading)
        _uiState.update {
            it.copy(
                loading = currentState,
                favorite = favorite,
                selectedFilter = selectedFilter,
                dialog = null,
                searchText = if (searchQuery != null && !isPullToRefresh) it.searchText else "",
                query = searchQuery,
                emptyData = ManagerListUIState.EmptyData(
                    visible = false,
                    title = it.emptyData.title,
                    text = it.emptyData.text,

                ),
            )
        }

        // Cancelling the previous load keeps a stale response from overwriting newer state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val data = executeWithRetry(3) {
                // Only fresh loads wait 300 ms. A new call in that window cancels this job, so
                // rapid filter or search changes send a single request.
                if (mode == LoadMode.FROM_SCRATCH) {
                    delay(300L) // убираем дребезг
                }
                repository.searchEmployees(
                    offset = currentState.offset,
                    limit = 20,
                    inFavorite = favorite,
                    workedWithMe =  selectedFilter==1 && !favorite,
                    query = searchQuery
                )
            }

            // An empty result changes nothing further, so the loading state set above stays.
            // Errors show a dialog only on a fresh load; failed load-more or refresh calls only
            // update the page state.
            when (data) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> applyModeState(mode, currentState) { newState ->
                    _uiState.update {
                        it.copy(
                            loading = newState.cast(),
                            dialog = if (mode == LoadMode.FROM_SCRATCH) ManagerListUIState.Dialog.Error(data.text) else null,
                        )
                    }
                }
                is RequestResult.SuccessResult -> onItemsLoaded(mode, data.data, currentState) { newState ->
                    _uiState.update {
                        it.copy(
                            loading = newState,
                            emptyData = it.emptyData.copy(visible = mode == LoadMode.FROM_SCRATCH && data.data.isEmpty()),
                        )
                    }
                }
            }
        }
    }

    /**
     * The three entry points differ only in load mode and in whether typed search text is cleared.
     */
    fun onLoadMore() = loadPrivate(LoadMode.MORE, isPullToRefresh = false)

    fun onRefresh() = loadPrivate(LoadMode.REFRESH, isPullToRefresh = true)

    fun load() = loadPrivate(LoadMode.FROM_SCRATCH, isPullToRefresh = false)

    fun dismissDialog() = _uiState.update { it.copy(dialog = null) }

    fun onBackClick() = _uiState.update { it.copy(event = throttleEvent(ManagerListUIState.Event.NavigateBack)) }

    /** Switches to the favourite managers and back. */
    fun onFavoriteClick() {
        // Toggling reloads from the first page. The selected filter is kept but ignored by the
        // request while favorite is on.
        favorite = !favorite
        Analytics.logEvent(staffFilter.copy().param(if (favorite) UserRole.STAFFFAVORITES else UserRole.STAFFALL).build())
        load()
    }

    /** "Все сотрудники" or "Работали с вами". */
    fun onFilterItemSelected(index: Int) {
        // Reselecting the current filter returns early, so no duplicate request or analytics event
        // is sent.
        if (index == selectedFilter) return
        selectedFilter = index
        Analytics.logEvent(staffFilter.copy().param(if (index == 0) UserRole.STAFFALL else UserRole.STAFFWORK).build())
        load()
    }

    fun onSearchTextChanged(text: String) = _uiState.update { it.copy(searchText = text) }

    fun onSearchRequest() {
        // Example: "  Ivan " becomes "Ivan"; text of only spaces becomes null, which searches
        // without a query.
        searchQuery = uiStateFlow.value.searchText.trim().ifBlank { null }
        load()
    }

    fun onSearchClear() {
        // Both the stored query and the field are cleared before reloading, so the request runs
        // without a query.
        searchQuery = null
        _uiState.update { it.copy(searchText = "") }
        load()
    }

    /** Opens the manager; the row is reloaded on return (updateItem). */
    fun onItemClick(index: Int) {
        // Out-of-range indexes are ignored.
        val manager = loadedItems.getOrNull(index) ?: return
        selectedItemIndex = index
        Analytics.logEvent(staffFilter.copy().param(UserRole.STAFFCLICK).build())
        // A null id is sent as an empty string.
        _uiState.update { it.copy(event = throttleEvent(ManagerListUIState.Event.NavigateToItem(manager.id.orEmpty(), "list"))) }
    }

    /** Back from the manager's card: its row may have changed (favourite, rating). */
    fun onReturn() {
        val index = selectedItemIndex
        // Does nothing when no row was opened or the list no longer has that index.
        val id = loadedItems.getOrNull(index)?.id ?: return
        updateItem(index, id)
    }

    fun onAnimationEnd() {
        // showAnimation comes from PagingController; the inherited flag and the state flag are
        // both cleared together.
        showAnimation = false
        _uiState.update { it.copy(showFireworkAnimation = false) }
    }
}
