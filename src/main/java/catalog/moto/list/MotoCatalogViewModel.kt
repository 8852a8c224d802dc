/*
 * Runs the motorcycle catalog list as a PagingController that turns NewCar pages into
 * CatalogListItemModel rows. Filter changes arrive through repository.state, which init collects:
 * each emission replaces filterState and calls load. Stock, category and sort clicks only hand a
 * new type or filter to the repository and load nothing themselves. load either fetches the filter
 * first, when it has no params, or writes the header fields into uiState and starts loadPrivate,
 * which fetches a page and merges it through itemsLoaded. All screen output goes through the
 * single uiState flow: the list state, at most one dialog, and a one-shot event set through
 * throttleEvent.
 */
package catalog.moto.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsKey
import app.analytics.buildEvent
import app.analytics.catalogColor
import app.analytics.params
import app.analytics.priceDialogModel
import app.analytics.toTag
import app.catalog3.MotoCatalog
import app.common.FormatUtils.Companion.formatRubles
import app.common.RequestResult
import app.domain.AddMotoToCatalogFavoriteUseCase
import app.domain.CatalogFilter
import app.domain.DataSourceHolder
import app.domain.OfferResult
import app.domain.RemoveFavoriteUseCase
import app.model.CatalogBanner
import app.model.NewCar
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.CatalogRepositoryImpl
import app.repository.DataRepository
import app.repository.RepositoryContract
import catalog.CatalogCategoryModel
import catalog.CatalogListItemModel
import catalog.CatalogSelectionModel
import catalog.CatalogStatusModel
import catalog.CreateOfferDialogModel
import catalog.moto.list.MotoCatalogUiState.Dialog
import catalog.moto.list.MotoCatalogUiState.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.CatalogFilterType
import app.domain.getMotoData
import catalog.CatalogBannerModel
import kotlinx.coroutines.coroutineScope

/**
 * The motorcycle catalog: the same list as the car catalog over the bike shop, with its category
 * chips. The start arguments preselect brand, model and category; they are used by the first
 * filter load only.
 */
class MotoCatalogViewModel(savedStateHandle: SavedStateHandle) : PagingController<NewCar, CatalogListItemModel>() {

    /**
     * The typed navigation route; its type seeds the repository and the stock tab selected at
     * start.
     */
    private val args = savedStateHandle.toRoute<MotoCatalog>()

    internal var sellerName = args.brands
    internal var sellerPhone = args.models
    internal var sourceUrl = args.category

    /**
     * One instance is kept in CatalogRepositoryImpl.instance: it is created and stored on first
     * use and reused afterwards.
     */
    internal val repository: RepositoryContract =
        CatalogRepositoryImpl.instance ?: CatalogRepositoryImpl().also { CatalogRepositoryImpl.instance = it }
    internal val filterRepository = DataSourceHolder()

    /**
     * Starts on the stock tab of the route's type before any filter has loaded; for example, USED
     * opens on tab 2.
     */
    internal val uiState = MutableStateFlow(MotoCatalogUiState(selectedStock = args.type.stockIndex()))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * The last filter seen from repository.state. It is EMPTY until the first emission, and load
     * reads it to build each request and the header.
     */
    internal var filterState: CatalogFilter = CatalogFilter.EMPTY

    /** The banners of the last load but MORE. */
    var items = emptyList<CatalogBanner>()

    internal val analytics = AnalyticsEvent.Builder(AnalyticsKey.MOTOSTORE)
    internal val contactFlow = RemoveFavoriteUseCase()
    internal val offerStore = AddMotoToCatalogFavoriteUseCase()

    private var loadJob: Job? = null

    init {
        repository.setType(args.type)
        viewModelScope.launch {
            repository.state.collect { value ->
                if (value.params == null || filterState.type != value.type) {
                    analytics.newBuilder().apply {
                        reset()
                        add(value.type.analyticsKey())
                        Analytics.send(build())
                    }
                }
                // filterState must be replaced before load runs, because load decides from it
                // whether to fetch the filter or the list.
                filterState = value
                load()
            }
        }
        // A changed item (a favourite added or removed elsewhere) replaces its row.
        viewModelScope.launch {
            repository.sessionFlow.collect { value ->
                val index = value?.let { loadedItems.indexOfFirst { item -> item.uid == value.uid } } ?: -1
                if (value != null && index > -1) {
                    setItem(index, value)
                    uiState.update {
                        val rows = it.loadingState.items.toMutableList()
                        // The row at the same position is rebuilt through mergeItems, so it gets
                        // the same formatting as a freshly loaded row.
                        rows[index] = mergeItems(index, listOf(value)).first()
                        it.copy(loadingState = it.loadingState.copy(items = rows))
                    }
                }
            }
        }
    }

    /**
     * Clears the pending one-shot event from the state.
     */
    override fun refresh() = uiState.update { it.copy(event = null) }

    override val animationTag: String
        get() = "show_moto_catalog_animation"

    /** A page of exactly 5 counts as "maybe more". */
    public override fun hasMore(items: List<NewCar>): Boolean = items.size == 5

    /**
     * For example, discountMax 0 gives no benefit text. priceWithDiscount 0 falls back to the
     * formatted default price without the «от» prefix. A null favorite shows as not favourite, and
     * a null calculatedRate gives no credit line.
     */
    public override fun mergeItems(offset: Int, items: List<NewCar>): List<CatalogListItemModel> = items.map { moto ->
        CatalogListItemModel(
            id = moto.uid,
            title = moto.title,
            subtitle = moto.complectation?.name.orEmpty(),
            status = moto.status?.let { CatalogStatusModel(it.title, it.color.catalogColor()) },
            benefit = if (moto.price.discountMax > 0) "выгода до ${formatRubles(moto.price.discountMax)}" else null,
            price = if (moto.price.priceWithDiscount > 0) "от ${formatRubles(moto.price.priceWithDiscount)}" else formatRubles(moto.price.default),
            credit = moto.calculatedRate?.run { "от ${formatRubles(amountPerMonth.toInt())} / мес." },
            images = moto.photos.map { photo -> photo.url },
            tags = moto.tags.map { tag -> tag.toTag() },
            params = moto.params(),
            favorite = moto.favorite == true
        )
    }

    /**
     * Lets loadPrivate, a file-level extension, reach onItemsLoaded.
     */
    internal fun itemsLoaded(mode: LoadMode, items: List<NewCar>, oldState: PageState<CatalogListItemModel>, action: (PageState<CatalogListItemModel>) -> Unit) =
        onItemsLoaded(mode, items, oldState, action)

    /** Without parameters the filter is loaded first; with them the list reloads in [mode]. */
    fun load(mode: LoadMode = LoadMode.FROM_SCRATCH) {
        // Any load in flight is cancelled first, so only the newest request can write its result
        // into uiState.
        loadJob?.cancel()
        // Without params the header and list cannot be built yet, so initFilter runs instead and
        // this call returns.
        if (filterState.params == null) {
            uiState.update {
                it.copy(loadingState = it.loadingState.copy(loading = true), selectedStock = filterState.type.stockIndex(), dialog = null)
            }
            loadJob = viewModelScope.launch { initFilter() }
            return
        }
        val newState = nextLoadingState(mode, uiState.value.loadingState)
        // The selection chip shows only when both labels are present.
        val brands = filterState.volumeLabel.value
        val models = filterState.colorLabel.value
        uiState.update {
            // selectedCategory is shifted by one because chip 0 means all: selectedCategoryIndex
            // -1 selects chip 0, and 2 selects chip 3. The filter badge shows a count only above
            // zero, so 3 gives "3" and 0 hides it. Once showData is true, a FROM_SCRATCH load
            // keeps it true.
            it.copy(
                loadingState = newState,
                showData = mode != LoadMode.FROM_SCRATCH || it.showData,
                selectedStock = filterState.type.stockIndex(),
                categories = filterState.params?.categories.orEmpty().map { c -> CatalogCategoryModel(c.title, c.icon.takeIf { i -> i.isNotBlank() }) },
                selectedCategory = filterState.selectedCategoryIndex + 1,
                sort = filterState.sort?.title,
                filter = filterState.statusLabel.value.takeIf { n -> n > 0 }?.toString(),
                selection = brands?.let { b -> models?.let { m -> CatalogSelectionModel(b, m) } },
                dialog = null
            )
        }
        // newState, computed above, is the page state that loadPrivate merges the result into.
        loadJob = viewModelScope.launch { loadPrivate(mode, newState) }
    }

    /**
     * Closing an offer dialog without confirming is tracked as a declined offer. Closing the error
     * dialog also asks the screen to navigate back.
     */
    fun dismissDialog() {
        (uiState.value.dialog as? Dialog.CreateOffer)?.let { track(it.item, AnalyticsKey.ITEM, AnalyticsKey.LEAD, AnalyticsKey.OFFER, AnalyticsKey.CONFIRM, AnalyticsKey.NO) }
        uiState.update {
            it.copy(dialog = null, event = if (it.dialog == Dialog.ErrorDialog) throttleEvent(Event.NavigateBack) else null)
        }
    }

    fun onDeclineOffer() = dismissDialog()

    fun onRefreshRequest() = load(LoadMode.REFRESH)

    fun onLoadMoreRequest() = load(LoadMode.MORE)

    fun onAnimationEnd() {
        showAnimation = false
        uiState.update { it.copy(showConfettiAnimation = false) }
    }

    /**
     * The index mapping mirrors stockIndex: 1 is NEW, 2 is USED, anything else is ALL. Tapping the
     * current tab again does nothing, and the list is not loaded here.
     */
    fun onStockItemClick(index: Int) {
        if (index != uiState.value.selectedStock) {
            repository.setType(
                when (index) {
                    1 -> CatalogFilterType.NEW
                    2 -> CatalogFilterType.USED
                    else -> CatalogFilterType.ALL
                }
            )
        }
    }

    /** Chip 0 is "all categories"; chip n picks category n - 1. */
    fun onCategoryClick(index: Int) {
        // For example, chip 3 stores selectedCategoryIndex 2; tapping the chip that is already
        // selected is ignored.
        if (index != uiState.value.selectedCategory) repository.setFilter(filterState.copy(selectedCategoryIndex = index - 1))
    }

    fun onSortClick() {
        // No sort dialog opens until the filter's params are loaded.
        val sorting = filterState.params?.sorting ?: return
        // The preselected index is -1 when the current sort is not among the options.
        uiState.update { it.copy(dialog = Dialog.SortDialog(sorting.indexOf(filterState.sort), sorting.map { s -> s.title })) }
    }

    fun applySort(index: Int) {
        uiState.update { it.copy(dialog = null) }
        // The dialog closes even when the index matches no option; in that case the filter is left
        // as it is.
        filterState.params?.sorting?.getOrNull(index)?.let { repository.setFilter(filterState.copy(sort = it)) }
    }

    fun onFilterClick() = uiState.update { it.copy(event = throttleEvent(Event.NavigateToSettings)) }

    fun onFavoriteClick() = uiState.update { it.copy(event = throttleEvent(Event.NavigateToFavorite)) }

    /**
     * Each side is the comma-joined slugs, or null when nothing is chosen; for example, brands
     * with slugs a and b give "a,b", and no models give null.
     */
    fun onSelectionClick() = uiState.update {
        it.copy(
            event = throttleEvent(
                Event.SelectBrand(
                    filterState.brands.takeIf { b -> b.isNotEmpty() }?.joinToString(",") { b -> b.slug },
                    filterState.models.takeIf { m -> m.isNotEmpty() }?.joinToString(",") { m -> m.slug },
                )
            )
        )
    }

    /**
     * An empty string, unlike null, passes select's null check, so it goes through the same path
     * as a real answer.
     */
    fun onClearSelectionClick() = select("")

    /** The brands and models the brand list answered with, as "(brand{model,model};brand{model})". */
    fun select(selection: String?) {
        // A null selection is skipped. The inner call names its argument value, so it resolves to
        // a different select than this one.
        if (selection != null) viewModelScope.launch { executeWithRetry(3) { select(value = selection) } }
    }

    /**
     * Row positions match loadedItems, so the index picks the loaded NewCar behind the tapped row.
     */
    fun onItemClick(index: Int) = uiState.update { it.copy(event = throttleEvent(Event.NavigateToItem(loadedItems[index].uid))) }

    fun onCreditClick(index: Int) = uiState.update { it.copy(event = throttleEvent(Event.NavigateToCredit(loadedItems[index].uid))) }

    /**
     * Banners are looked up in items, the banners from the last FROM_SCRATCH answer; an index
     * beyond its size is ignored.
     */
    fun onBannerClick(index: Int) {
        val banner = items.getOrNull(index) ?: return
        uiState.update { it.copy(event = throttleEvent(Event.NavigateToBanner(banner.id))) }
    }

    fun onShareClick(index: Int) {
        val moto = loadedItems[index]
        track(moto, AnalyticsKey.ITEM, AnalyticsKey.SHARE)
        uiState.update { it.copy(event = throttleEvent(Event.Share(moto.url))) }
    }

    /**
     * Also closes any open dialog, because the price dialog's call button calls this with
     * dialog.model.itemPosition.
     */
    fun onCallClick(index: Int) {
        val moto = loadedItems[index]
        track(moto, AnalyticsKey.ITEM, AnalyticsKey.LEAD, AnalyticsKey.CALL)
        uiState.update {
            it.copy(event = throttleEvent(Event.CallPhone(moto.locationPhone.main, moto.locationPhone.additional)), dialog = null)
        }
    }

    fun onPriceClick(index: Int) {
        val moto = loadedItems[index]
        track(moto, AnalyticsKey.ITEM, AnalyticsKey.PRICEDETAIL)
        // The row index is passed into the dialog model, and the screen's call button reads it
        // back as itemPosition.
        uiState.update { it.copy(dialog = Dialog.PriceDialog(moto.priceDialogModel(index))) }
    }

    fun onBenefitClick(index: Int) = onPriceClick(index)

    fun onDownButtonClick(index: Int) = onPriceClick(index)

    fun onFavoriteItemClick(index: Int) {
        val moto = loadedItems[index]
        // The row's favourite button is switched off before the request. The launched overload
        // receives the row, the item and whether the item is currently a favourite.
        uiState.value.loadingState.items.getOrNull(index)?.favoriteEnabled?.value = false
        viewModelScope.launch { onFavoriteItemClick(index, moto, moto.favorite == true) }
    }

    /** Asks whether a request needs the user's confirmation first. */
    fun onOfferButtonClick(index: Int) {
        val moto = loadedItems[index]
        // The loading indicator stays on during the access check.
        uiState.update { it.copy(loadingState = it.loadingState.copy(loading = true), dialog = null) }
        viewModelScope.launch {
            // The access kind sent depends on the selected stock type.
            val kind = when (filterState.type) {
                CatalogFilterType.ALL -> OfferResult.Kind.JOB_LIST
                CatalogFilterType.NEW -> OfferResult.Kind.JOB_DELETE
                CatalogFilterType.USED -> OfferResult.Kind.JOB_ACCEPT
            }
            // Unavailable sends the offer at once, without confirmation. Available shows the
            // returned heading, message and button texts; the screen's confirm button then calls
            // createOffer with withConfirm true.
            when (val result = executeWithRetry(3) { DataRepository.instance!!.resolveAccess(OfferResult.Mode.MOTO, kind) }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> uiState.update {
                    it.copy(loadingState = it.loadingState.copy(loading = false), dialog = Dialog.MessageDialog(result.text))
                }
                is RequestResult.SuccessResult -> when (val access = result.data) {
                    is OfferResult.Unavailable -> createOffer(moto, false)
                    is OfferResult.Available -> uiState.update {
                        it.copy(
                            loadingState = it.loadingState.copy(loading = false),
                            dialog = Dialog.CreateOffer(CreateOfferDialogModel(access.heading, access.message, access.confirm, access.cancel), moto)
                        )
                    }
                }
            }
        }
    }

    /** Sends the request for an offer on [item]. */
    fun createOffer(item: NewCar, withConfirm: Boolean) {
        // withConfirm only chooses which analytics path is tracked on success.
        uiState.update { it.copy(loadingState = it.loadingState.copy(loading = true), dialog = null) }
        viewModelScope.launch {
            // On error, the result's text appears in a message dialog and loading is cleared.
            when (val result = executeWithRetry(3) { repository.fetchVehicleInfo(item.uid) }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> uiState.update {
                    it.copy(loadingState = it.loadingState.copy(loading = false), dialog = Dialog.MessageDialog(result.text))
                }
                is RequestResult.SuccessResult -> {
                    if (withConfirm) {
                        track(item, AnalyticsKey.ITEM, AnalyticsKey.LEAD, AnalyticsKey.OFFER, AnalyticsKey.CONFIRM, AnalyticsKey.YES)
                    } else {
                        track(item, AnalyticsKey.ITEM, AnalyticsKey.LEAD, AnalyticsKey.OFFER, AnalyticsKey.WITHOUTCONFIRM)
                    }
                    uiState.update { it.copy(loadingState = it.loadingState.copy(loading = false), dialog = Dialog.SuccessOrderDialog) }
                }
            }
        }
    }

    /**
     * Each event starts from a new builder of the MOTOSTORE base, adds the keys in the given
     * order, and is built together with the item's data.
     */
    internal fun track(item: NewCar, vararg keys: AnalyticsKey) = analytics.newBuilder().apply {
        keys.forEach { add(it) }
        Analytics.track(buildEvent(item, analytics, build()))
    }

    /**
     * The inverse of onStockItemClick's mapping: NEW is 1, USED is 2, ALL is 0.
     */
    private fun CatalogFilterType.stockIndex() = when (this) {
        CatalogFilterType.NEW -> 1
        CatalogFilterType.USED -> 2
        else -> 0
    }

    /**
     * Maps the stock type to the analytics key sent when the type changes or the filter has no
     * params yet.
     */
    private fun CatalogFilterType.analyticsKey() = when (this) {
        CatalogFilterType.ALL -> AnalyticsKey.ALL
        CatalogFilterType.NEW -> AnalyticsKey.NEW
        CatalogFilterType.USED -> AnalyticsKey.USED
    }
}

/**
 * Fetches one page for loadMode and writes it into uiState. state is the page state that load
 * prepared, and its offset is passed as regionId.
 */
internal suspend fun MotoCatalogViewModel.loadPrivate(
    loadMode: LoadMode,
    state: PageState<CatalogListItemModel>
) {
    val result = executeWithRetry(3) {
        coroutineScope {
            // Optional data is requested only on FROM_SCRATCH.
            getMotoData(
                fetchOptional = loadMode == LoadMode.FROM_SCRATCH,
                data = filterRepository,
                regionId = state.offset,
                sortValue = filterState.sort,
                filter = filterState
            )
        }
    }
    // EmptyResult changes no UI state, so any loading flags stay as they were.
    when (result) {
        is RequestResult.EmptyResult -> {}
        is RequestResult.ErrorResult -> {
            // applyModeState supplies the page state for the failed mode. resultForMode decides
            // for this mode whether the error text appears as a dialog or the dialog stays null.
            PagingController.applyModeState(mode = loadMode, oldState = state) { page ->
                @Suppress("UNCHECKED_CAST")
                uiState.update {
                    it.copy(
                        loadingState = page as PageState<CatalogListItemModel>,
                        dialog = PagingController.resultForMode(loadMode) {
                            MotoCatalogUiState.Dialog.MessageDialog(result.text)
                        } as MotoCatalogUiState.Dialog?
                    )
                }
            }
        }

        // Items and banners are replaced only on FROM_SCRATCH; the list is marked empty only for a
        // load other than MORE whose answer has no items.
        is RequestResult.SuccessResult -> {
            // The stored banners are what onBannerClick indexes into.
            if (loadMode == LoadMode.FROM_SCRATCH) items = result.data.banners
            itemsLoaded(loadMode, result.data.items, state) { page ->
                uiState.update {
                    it.copy(
                        loadingState = page,
                        showData = true,
                        banners = if (loadMode == LoadMode.FROM_SCRATCH) items.map { b -> CatalogBannerModel(b.title, b.image) } else it.banners,
                        showConfettiAnimation = showAnimation,
                        showEmptyResult = loadMode != LoadMode.MORE && result.data.items.isEmpty()
                    )
                }
            }
            // showAnimation was copied into showConfettiAnimation above and is cleared here, so
            // the flag reaches the state on one successful load only.
            if (showAnimation) showAnimation = false
        }
    }
}
