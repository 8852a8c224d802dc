/*
 * Loads the brands named in a saved argument, shows their models as selectable groups and turns
 * the picks into a slug string for navigation. init parses savedStateHandle into modelIds and
 * selectedValues and then calls loadModels, which fetches the brands with retries and builds UI
 * brands whose selection holds model indices. modelGroups keeps the same filtered brand list, so
 * createModelsSlug can map those indices back to models. Every selection change goes through
 * select, which recomputes the all flags and nextEnabled. onNextClick builds the slug off the main
 * thread and emits a throttled navigation event, which refresh later clears.
 */
package app.catalog.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.catalog.CarCatalogModels as CatalogModels
import app.holder.GsonUtils
import app.common.RequestResult
import app.common.formatDateTime
import app.common.getCarLogoUrl
import app.domain.CatalogRepository
import app.model.CatalogFilterParameters
import app.navhost.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

internal class CatalogModelListViewModel(
    private val repository: CatalogRepository,
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {
    private val _state: MutableStateFlow<CatalogModelListUiState> = MutableStateFlow(CatalogModelListUiState())
    private val modelIds: List<String>

    /**
     * These are model slugs that start picked, and a null models field leaves nothing picked. They
     * are matched against model.slug alone, so a slug that two brands share is picked in both.
     */
    val selectedValues: Set<String>
    val state = _state

    /**
     * This list is index-aligned with state.items, because both come from the same filter that
     * keeps only brands with non-empty models. Each successful load replaces it.
     */
    private var modelGroups: List<CatalogFilterParameters.Brand> = emptyList()

    init {
        with(GsonUtils.get(savedStateHandle, CatalogModels::class)) {
            modelIds = brands.split(",")
            selectedValues = models?.split(",")?.toSet() ?: emptySet()
        }
        loadModels()
    }

    override fun refresh() {
        // Only the event is cleared, while the items, the selection and any dialog stay as they
        // are.
        _state.update { state -> state.copy(event = null) }
    }

    fun loadModels() {
        // Items from an earlier load stay visible until a successful result replaces them.
        _state.update { state -> state.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) { repository.loadBrands(*modelIds.toTypedArray()) }) {
                is RequestResult.EmptyResult -> {
                    // An empty result only stops loading, so the items and nextEnabled keep their
                    // earlier values.
                    _state.update { state -> state.copy(loading = false) }
                }
                is RequestResult.ErrorResult -> {
                    _state.update { state -> state.copy(loading = false, dialog = CatalogModelListUiState.Dialog.Error) }
                }
                is RequestResult.SuccessResult -> {
                    val data = result.data
                    // Set when at least one model of any brand was preselected
                    var anySelected = false
                    // One timestamp is taken per load. It is appended to the brand's string form,
                    // not its slug, so each brand's expanded value differs from one load to the
                    // next.
                    val lastUpdateTimeString = Date().formatDateTime()
                    // Brands with models are kept so createModelsSlug can turn selected indices back into
                    // model objects.
                    modelGroups = data.filter { it.models.isNotEmpty() }
                    val items = data.mapNotNull {
                        if (it.models.isNotEmpty()) {
                            val selection = LinkedHashSet<Int>()
                            // Each index is the model's position in it.models. For example, with
                            // selectedValues {x5} and models [x3, x5, x6], the selection is {1}
                            // and all is false.
                            val models = it.models.mapIndexed { index, model ->
                                if (model.slug in selectedValues) {
                                    selection.add(index)
                                    anySelected = true
                                }
                                CatalogModelListUiState.Model(
                                    value = it.slug + "-" + model.slug,
                                    name = model.name
                                )
                            }
                            CatalogModelListUiState.Brand(
                                id = it.id,
                                model = it.name,
                                modelLogo = it.slug.getCarLogoUrl(),
                                expanded = "$it-$lastUpdateTimeString",
                                all = selection.size == it.models.size,
                                selection = selection,
                                models = models
                            )
                        } else {
                            null
                        }
                    }
                    // nextEnabled is true only when some preselected slug matched. A slug missing
                    // from the returned models leaves Next off.
                    _state.update { state ->
                        state.copy(
                            loading = false,
                            items = items,
                            nextEnabled = anySelected
                        )
                    }
                }
            }
        }
    }

    fun load() = loadModels()

    fun dismissDialog() = _state.update { state -> state.copy(dialog = null) }

    /** Picks the model [model] of the brand at [brand], or drops it; Next is on while any model is picked. */
    fun onItemClick(brand: Int, model: Int) = select(brand) { item -> if (model in item.selection) item.selection - model else item.selection + model }

    /** Picks every model of the brand at [brand], or none when all are picked. */
    fun onAllClick(brand: Int) = select(brand) { item -> if (item.all) emptySet() else item.models.indices.toSet() }

    /**
     * Only the item at index brand changes, so an out-of-range index leaves every item as it is.
     * For example, a brand with 3 models and selection {0, 2} that toggles 1 gets {0, 2, 1} with
     * all = true.
     */
    private fun select(brand: Int, change: (CatalogModelListUiState.Brand) -> Set<Int>) = _state.update { state ->
        val items = state.items.mapIndexed { index, item ->
            if (index != brand) item else change(item).let { item.copy(selection = it, all = it.size == item.models.size) }
        }
        state.copy(items = items, nextEnabled = items.any { it.selection.isNotEmpty() })
    }

    /**
     * The items are read once, before the retried call, so every attempt builds the slug from the
     * same snapshot. An empty result changes nothing.
     */
    fun onNextClick() {
        viewModelScope.launch {
            val items = _state.value.items
            when (val result = executeWithRetry(3) { createModelsSlug(items) }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> {
                    _state.update { state ->
                        state.copy(loading = false, dialog = CatalogModelListUiState.Dialog.Message(result.text))
                    }
                }
                is RequestResult.SuccessResult -> {
                    // The slug string becomes the NavigateToCatalog payload, and loading is not
                    // touched here.
                    _state.update { state -> state.copy(event = throttleEvent(CatalogModelListUiState.Event.NavigateToCatalog(result.data))) }
                }
            }
        }
    }

    /**
     * Builds "(brand{model,model};brand{model})", e.g. bmw x5, x6 and audi a4 give
     * "(bmw{x5,x6};audi{a4})", the form the repository's loadModels reads. Returns null when no brand has a selection.
     */
    private suspend fun createModelsSlug(brands: List<CatalogModelListUiState.Brand>): String? = withContext(Dispatchers.Default) {
        // The index is the item's position in state.items and is used directly on modelGroups,
        // which relies on both lists sharing order and length.
        brands.mapIndexedNotNull { index, item ->
            if (item.selection.isNotEmpty()) {
                modelGroups[index].run {
                    // The models follow the set's iteration order, not their list order. Toggles
                    // append to the set, so picking x6 before x5 yields "bmw{x6,x5}".
                    item.selection.map { models[it] }.let {
                        if (it.isNotEmpty()) CatalogFilterParameters.Brand.withModels(this, ArrayList(it)) else null
                    }
                }
            } else {
                null
            }
        }.let { items ->
            if (items.isEmpty()) {
                null
            } else {
                items.joinToString(
                    prefix = "(",
                    separator = ";",
                    postfix = ")"
                ) { brand ->
                    brand.models.joinToString(prefix = "${brand.slug}{", separator = ",", postfix = "}") { it.slug }
                }
            }
        }
    }
}
