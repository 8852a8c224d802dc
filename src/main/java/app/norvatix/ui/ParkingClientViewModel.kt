/*
 * Holds the state of the client search screen (search type, query text, paged results, loading
 * flag and one-shot navigation effects) and exposes it as a read-only StateFlow. User actions
 * update searchState. search launches loadPrivate, which fetches a page through parkingApi, and
 * the outcome is written back through applyModeState or loadedItemsHandler. mergeItems maps the
 * returned domain clients into ParkingItems with formatted phones and converted vehicles.
 */
package app.norvatix.ui

import androidx.lifecycle.viewModelScope
import app.client.Client
import app.common.formatPhone
import app.domain.ClientRepository
import app.domain.Client as DomainClient
import app.domain.SearchType
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.common.RequestResult
import app.repository.ClientRepositoryImpl
import app.repository.toAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ParkingClientViewModel : PagingController<DomainClient, ParkingItem>() {
    /**
     * Holds whatever the user typed for any search type, not only phone numbers; loadPrivate sends
     * it as the query.
     */
    var phoneNumber: String? = null
    var searchType: SearchType = SearchType.PHONE
    private var refreshJob: Job? = null
    /**
     * Starts with the phone search type, matching the initial value of searchType.
     */
    private val searchState = MutableStateFlow(
        ParkingClientState(
            searchTypeName = SearchType.PHONE.placeholderFor(),
            searchTypeNames = SearchType.values().map{it.placeholderFor()},
            searchField = SearchType.PHONE.toSearchField()
        )
    )
    val searchResults = searchState.asStateFlow()
    // Shared repository instance, created on first use
    internal val parkingApi: ClientRepository = ClientRepositoryImpl.instance
        ?: ClientRepositoryImpl().also { ClientRepositoryImpl.instance = it }

    companion object {
        /**
         * Maps each search type to its input mode; the when is exhaustive, so a new SearchType
         * must be added here and in placeholderFor.
         */
        fun SearchType.toSearchField() = when (this) {
            SearchType.NUMBER -> ParkingClientState.ParkingSearchMode.CAR_NUMBER
            SearchType.PHONE -> ParkingClientState.ParkingSearchMode.PHONE
            SearchType.NAME -> ParkingClientState.ParkingSearchMode.MIN_3_CHARS
            SearchType.VIN -> ParkingClientState.ParkingSearchMode.MIN_6_CHARS
        }

        fun SearchType.placeholderFor() = when (this) {
            SearchType.NUMBER -> "Гос.номер"
            SearchType.PHONE -> "Телефон"
            SearchType.NAME -> "ФИО"
            SearchType.VIN -> "VIN-номер"
        }
    }

    /**
     * Clears the loading flag and the handled effect; does not reload.
     */
    override fun refresh() {
        searchState.update { current ->
            current.copy(
                isLoading = false,
                effect = null
            )
        }
    }

    /**
     * A page of exactly 15 items, the request size, means more may follow; a shorter page ends
     * paging.
     */
    override fun hasMore(items: List<DomainClient>): Boolean = items.size == 15

    override fun mergeItems(page: Int, items: List<DomainClient>): List<ParkingItem> =
        items.map { item ->
            ParkingItem(
                Client(
                item.name,
                item.phone.formatPhone(), item.icon, item.email),
                item.vehicles.map { it.toAddress() }
            )
        }

    /**
     * Computes the next page state from the current one before launching, marks loading, and
     * cancels any running load so only the newest request is in flight; loadPrivate receives this
     * snapshot rather than rereading state.
     */
    fun search(mode: LoadMode) {
        val pageState = nextLoadingState(mode, searchResults.value.pageState)
        searchState.update { it.copy(pageState = pageState, isLoading = true) }
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadPrivate(mode, pageState) }
    }

    fun onBackClick() {
        searchState.update { it.copy(effect = throttleEvent(ParkingClientState.Effect.NavigateBack)) }
    }

    /**
     * Out-of-range indexes are ignored. Switching type clears both the stored query and the shown
     * text, so an old query is not sent with the new type.
     */
    fun onTypeSelected(index: Int) {
        val type = SearchType.values().getOrNull(index) ?: return
        searchType = type
        phoneNumber = null
        searchState.update {
            it.copy(searchTypeName = type.placeholderFor(), searchField = type.toSearchField(), searchText = "")
        }
    }

    fun onTextChanged(text: String) {
        phoneNumber = text
        searchState.update { it.copy(searchText = text) }
    }

    fun onSearchClick() = search(LoadMode.FROM_SCRATCH)

    fun onLoadMoreRequest() = search(LoadMode.MORE)

    /**
     * Looks up the clicked item among the loaded items; an out-of-range index does nothing.
     */
    fun onSearchItemClick(index: Int) {
        val client = loadedItems.getOrNull(index) ?: return
        searchState.update { it.copy(effect = throttleEvent(ParkingClientState.Effect.NavigateNext(client.id))) }
    }

    /**
     * The paging helper's page is cast back to PageState<ParkingItem>, and loading is cleared.
     */
    internal fun applyModeState(mode: LoadMode, pageState: PageState<ParkingItem>, retryAction: () -> Unit) =
        PagingController.applyModeState(mode, pageState) { page ->
            @Suppress("UNCHECKED_CAST")
            searchState.update { it.copy(pageState = page as PageState<ParkingItem>, isLoading = false) }
        }

    internal fun loadedItemsHandler(result: RequestResult.SuccessResult<List<DomainClient>>, mode: LoadMode): (PageState<ParkingItem>) -> Unit =
        { page ->
            searchState.update {
                // The placeholder shows only when a fresh search returns nothing; an empty
                // load-more page keeps it hidden.
                it.copy(pageState = page, isLoading = false, showPlaceholder = mode != LoadMode.MORE && result.data.isEmpty())
            }
        }
}
