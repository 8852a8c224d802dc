package app.norvatix.ui

import androidx.lifecycle.viewModelScope
import app.client.Client
import app.common.formatPhone
import app.domain.ApiService2
import app.domain.Client as DomainClient
import app.domain.SearchType
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.ClientRepositoryImpl
import app.repository.toAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ParkingClientViewModel : PagingController<DomainClient, ParkingItem>() {
    /**
     * Holds the query for every search type, not only phone numbers.
     */
    var phoneNumber: String? = null
    var searchType: SearchType = SearchType.PHONE
    private var refreshJob: Job? = null
    /**
     * The initial label and field match the PHONE default of searchType, so keep them in step.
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
    internal val parkingApi: ApiService2 = ClientRepositoryImpl.instance
        ?: ClientRepositoryImpl().also { ClientRepositoryImpl.instance = it }

    companion object {
        /**
         * Both when blocks are exhaustive, so a new SearchType will not compile until it is mapped
         * here.
         */
        fun SearchType.toSearchField() = when (this) {
            SearchType.NUMBER -> app.norvatix.ui.ParkingSearchMode.NUMBER
            SearchType.PHONE -> app.norvatix.ui.ParkingSearchMode.PHONE
            SearchType.NAME -> app.norvatix.ui.ParkingSearchMode.NAME
            SearchType.VIN -> app.norvatix.ui.ParkingSearchMode.VIN
        }

        fun SearchType.placeholderFor() = when (this) {
            SearchType.NUMBER -> "Гос.номер"
            SearchType.PHONE -> "Телефон"
            SearchType.NAME -> "ФИО"
            SearchType.VIN -> "VIN-номер"
        }
    }

    /**
     * Only clears the loading flag and does not reload.
     */
    override fun refresh() {
        searchState.update { current ->
            current.copy(
                isLoading = false
            )
        }
    }

    /**
     * A full page of 15 means more may follow, so a last page of exactly 15 costs one extra
     * request.
     */
    override fun hasMore(items: List<DomainClient>): Boolean = items.size == 15

    override fun mergeItems(page: Int, items: List<DomainClient>): List<ParkingItem> =
        items.map { item ->
            ParkingItem(
                Client(
                item.name,
                item.phone.formatPhone(), item.icon, null),
                item.vehicles.map { it.toAddress() }
            )
        }

    fun search(mode: LoadMode) {
        val pageState = nextLoadingState(mode, searchResults.value.pageState)
        searchState.update { it.copy(pageState = pageState) }
        // Only the latest search should keep loading, so the previous job is cancelled first.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadPrivate(mode, pageState) }
    }
}
