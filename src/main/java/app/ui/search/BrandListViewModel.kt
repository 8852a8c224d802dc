/*
 * Backs a brand picker: it loads brands, preselects those named in the route, filters them by a
 * query and emits a navigation event with the chosen slugs. Selection lives in selectedPositions
 * as indexes into brands, and every Item id mirrors such an index, so ids stay valid across
 * filtering. Search and Next both read brands, which stays empty until a load succeeds.
 */
package app.ui.search

import app.catalog.CarCatalogBrands
import app.common.RequestResult
import app.common.formatDateTime
import app.domain.CatalogRepository
import app.model.CatalogFilterParameters.Brand
import app.navhost.AuthViewModel
import app.ui.search.BrandListUiState.Dialog
import app.ui.search.BrandListUiState.Event
import app.ui.search.BrandListUiState.Item
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class BrandListViewModel(
    private val repository: CatalogRepository,
    handle: SavedStateHandle,
) : AuthViewModel() {
    private val args = handle.toRoute<CarCatalogBrands>()
    /**
     * A route value such as "audi,bmw" becomes the set {audi, bmw}, and a missing value leaves
     * nothing preselected.
     */
    private val selectedIds = args.brands?.split(",")?.toSet() ?: setOf()
    val state = MutableStateFlow(BrandListUiState())
    val uiState = state.asStateFlow()
    var brands = listOf<Brand>()
    /**
     * Positions in brands, not in the filtered list; clicks toggle them and each successful load
     * seeds them from selectedIds.
     */
    private val selectedPositions = mutableListOf<Int>()
    private var searchJob: Job? = null

    init {
        load(false)
    }

    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun toggleFilter() {
        // Closing the error dialog also asks to leave the screen; any other dialog just closes and
        // the pending event is dropped.
        state.update {
            it.copy(
                event = if (it.dialog == Dialog.ErrorDialog) throttleEvent(Event.NavigateBack) else null,
                dialog = null,
            )
        }
    }

    // Items keep their selection state from the positions preselected by the route arguments
    fun List<Brand>.toItems(): ArrayList<Item> {
        val date = Date().formatDateTime()
        return mapIndexedTo(arrayListOf()) { index, brand ->
            Item(
                id = index,
                title = brand.name,
                imageURL = brand.icon ?: brand.getNormalizedSlug(),
                action = "${brand.slug}-$date",
                selected = mutableStateOf(index in selectedPositions)
            )
        }
    }

    fun load(clear: Boolean) {
        state.update { it.copy(loading = true, query = if (clear) null else it.query, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.loadBrands() }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> state.update { it.copy(loading = false, dialog = Dialog.ErrorDialog) }
                is RequestResult.SuccessResult -> {
                    brands = result.data
                    // With selectedIds {bmw} and brands [audi, bmw, kia] this yields [1];
                    // subtracting what is already held keeps a reload from adding 1 twice.
                    val positions = brands.mapIndexed { i, v ->
                        if (v.slug in selectedIds) i
                        else null
                    }.filterNotNull()
                    selectedPositions.addAll(positions - selectedPositions.toSet())
                    state.update {
                        it.copy(
                            loading = false,
                            items = result.data.toItems(),
                            hasSelection = selectedPositions.isNotEmpty(),
                        )
                    }
                    // Reapplies an active search, since items were just reset to the whole list.
                    state.value.query?.let { onSearchRequest(it) }
                }
            }
        }
    }

    // The list's actions.

    fun dismissDialog() = toggleFilter()

    fun onRefreshRequest() = load(false)

    /** Shows the brands whose names hold [query] (after a short pause in typing). */
    fun onSearchRequest(query: String) {
        state.update { it.copy(loading = true, query = query.ifBlank { null }) }
        // Cancelling the previous search while it waits in its delay is what debounces typing:
        // only the last query inside the pause reaches filtering.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { searchBrands(query) }
    }

    fun onClearSearch() = onSearchRequest("")

    /** Picks the brand with [id] (its position in the whole list) or drops it. */
    fun onItemClick(id: Int) {
        // remove returns false when the id was not held, so this one call toggles it.
        if (!selectedPositions.remove(id)) selectedPositions.add(id)
        // Only a visible item's Compose state is flipped; while a filter hides the item, the
        // selection still changes.
        state.value.items.firstOrNull { it.id == id }?.selected?.let { it.value = id in selectedPositions }
        state.update { it.copy(hasSelection = selectedPositions.isNotEmpty()) }
    }

    /** Goes on to the picked brands' models, with the models picked before. */
    fun onNextClick() {
        // Sorting keeps list order: picks at positions 2 and 0 give the slugs of brands[0] and
        // then brands[2].
        val slugs = selectedPositions.sorted().map { brands[it].slug }
        if (slugs.isNotEmpty()) state.update { it.copy(event = throttleEvent(Event.NavigateNext(slugs.joinToString(","), args.models))) }
    }
}
