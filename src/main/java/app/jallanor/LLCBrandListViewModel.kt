/*
 * Loads cached brands into checkable list items published through one state flow, with the route's
 * preselected ids mapped to positions in the loaded list. selectedPositions is the single record
 * of checks across reloads, searches and clears. Searches run as cancellable jobs that filter a
 * fresh copy of the full list, so each item's originalIndex still points into that list. Next
 * turns the checked positions back into ids inside a navigation event.
 */
package app.jallanor

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.jallanor.LLCBrandListUIState.Item as BrandItem
import app.jallanor.LLCBrandListUIState.DialogState
import app.jallanor.LLCBrandListUIState.UiEvent
import app.common.RequestResult
import app.common.execute
import app.common.formatDateTime
import common.parseServiceTypes
import app.contact.CarChooseOption
import app.domain.LLCBrand as LlcBrand
import app.navhost.BaseViewModel
import app.repository.AttachmentRepository
import ru.zennetix.base.Analytics
import ui.service.LLCServiceBrands
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class LLCBrandListViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Fails at construction with a NullPointerException when AttachmentRepository.instance has not
     * been set yet.
     */
    private val repository = AttachmentRepository.instance
        ?: throw NullPointerException("Сначала нужно вызвать метод инициализации init")
    private val args: LLCServiceBrands = savedStateHandle.toRoute()
    /**
     * A route value such as "a,b" becomes {"a", "b"}; a null value yields no preselection.
     */
    private val selectedIds = args.brands?.split(",")?.toSet() ?: setOf()

    /**
     * Internal so the searchRequest extension can publish its results here.
     */
    internal val state: MutableStateFlow<BrandListUiState> = MutableStateFlow(BrandListUiState())
    val uiState: StateFlow<BrandListUiState> = state.asStateFlow()

    /**
     * Holds the full list from the last successful load; positions and originalIndex values refer
     * to it.
     */
    internal var brands: List<LlcBrand> = listOf()

    // EN: The selected positions are used to select the checkboxes in the list.
    // RU: Выбранные позиции используются для выбора чекбоксов в списке.
    private val selectedPositions = arrayListOf<Int>()

    /**
     * Tracks analytics only when the route carries it, then starts the first load without keeping
     * any query.
     */
    init {
        args.analytics
            ?.parseServiceTypes()
            ?.apply { add(CarChooseOption) }
            ?.let {
                // Lazily create the analytics singleton before tracking
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }

                val event = it.finish().build()
                Analytics.track(event)
            }

        setLoading(false)
    }

    override fun refresh() {
        state.update {
            // Clears the pending event so it is not handled again.
            it.copy(event = null)
        }
    }

    fun dismissDialog() {
        state.update {
            it.copy(
                dialog = null,
                event = when (it.dialog) {
                    // Closing the load error dialog also leaves the screen; other dialogs just
                    // close.
                    DialogState.Error -> throttleEvent(UiEvent.NavigateBack)
                    else -> null
                }
            )
        }
    }

    internal fun List<LlcBrand>.toUiItems(): ArrayList<BrandItem> {
        val dateTime = formatDateTime(Date())

        // originalIndex is the position in this receiver list, so callers pass the full brands
        // list and filter afterwards.
        return mapIndexed { index, item ->
            BrandItem(
                originalIndex = index,
                title = item.name,
                icon = item.logo,
                iconCacheKey = "${item.name}-$dateTime",
                selected = mutableStateOf(selectedPositions.contains(index))
            )
        }.let { ArrayList(it) }
    }

    private fun setLoading(loading: Boolean) {
        state.update { state ->
            state.copy(
                loading = true,
                query = state.query.takeIf { loading },
                dialog = null
            )
        }

        viewModelScope.launch {
            when (val result = execute { repository.loadCachedItems() }) {
                is RequestResult.EmptyResult -> {
                    state.update { it.copy(loading = false) }
                }
                is RequestResult.ErrorResult -> {
                    state.update {
                        it.copy(
                            loading = false,
                            dialog = DialogState.Error
                        )
                    }
                }
                is RequestResult.SuccessResult -> {
                    brands = result.data
                    // Adds the positions of preselected ids, skipping ones already present so
                    // repeated loads add no duplicates; positions checked by the user persist.
                    selectedPositions.addAll(
                        result.data.mapIndexedNotNull { index, brand ->
                            index.takeIf { selectedIds.contains(brand.id) && !selectedPositions.contains(index) }
                        }
                    )

                    state.update { state ->
                        state.copy(
                            loading = false,
                            items = result.data.toUiItems()
                        )
                    }
                }
            }
        }
    }

    /**
     * Pending search, kept so a newer query or a clear can cancel it.
     */
    private var searchJob: Job? = null

    /** Loads the brands again; a refresh keeps the applied query. */
    fun load(refresh: Boolean) = setLoading(refresh)

    fun onRefreshRequest() = load(true)

    /** Shows the brands whose name is the query; a newer query replaces the one still waiting. */
    fun onSearchRequest(query: String) {
        searchJob?.cancel()
        state.update { it.copy(loading = true, query = query) }
        searchJob = viewModelScope.launch { searchRequest(query) }
    }

    fun onClearSearch() {
        searchJob?.cancel()
        // Restores the whole list; checks come back from selectedPositions.
        state.update { it.copy(loading = false, query = null, items = brands.toUiItems()) }
    }

    /** Checks or unchecks the brand at its place in the whole list; no more than the route's limit stay checked. */
    fun onItemClick(index: Int) {
        if (selectedPositions.contains(index)) {
            selectedPositions.remove(index)
        } else if (selectedPositions.size < args.limit) {
            selectedPositions.add(index)
        }
        // Updates the shown items' state in place, so checkboxes redraw without publishing a new
        // list.
        state.value.items.forEach { it.selected.value = selectedPositions.contains(it.originalIndex) }
        // enabled turns false once the count reaches the limit.
        state.update { it.copy(enabled = selectedPositions.size < args.limit) }
    }

    /** Hands back the ids of the checked brands, comma-separated. */
    fun onNextClick() = state.update {
        // Positions [3, 0] become the ids of brands[0] and brands[3], in that order.
        it.copy(event = throttleEvent(UiEvent.NavigateNext(selectedPositions.sorted().joinToString(",") { index -> brands[index].id })))
    }
}
