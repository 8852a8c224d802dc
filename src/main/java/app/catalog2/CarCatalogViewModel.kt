/*
 * Drives a paged car catalog screen: the route arguments pick the starting stock tab, and a shared
 * filter repository supplies filters. Each filter it emits either starts initFilter or reloads the
 * list from scratch. All screen state lives in one MutableStateFlow of CarCatalogUIState, exposed
 * read-only as state. User actions change that state by opening dialogs or setting throttled
 * one-shot events, and most of them also send analytics. Offer creation takes two steps:
 * onOfferButtonClick asks whether confirmation is needed, and createOffer then runs at once or
 * later from the dialog. A second collector patches a single row when the repository's sessionFlow
 * emits a changed car. loadPrivate at the end runs the request for each page.
 */
package app.catalog2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.AnalyticsKey
import app.analytics.buildEvent
import app.analytics.params
import app.analytics.priceDialogModel
import app.analytics.toTag
import app.catalog.CarCatalog
import app.common.RequestResult
import app.analytics.catalogColor
import app.common.FormatUtils.Companion.formatRubles
import app.domain.AddFavoriteUseCase
import app.domain.CatalogFavoriteRemover
import app.domain.CatalogFilter
import app.domain.LoadFavoriteDataUseCase
import app.domain.OfferResult
import app.model.CatalogBanner
import app.model.NewCar
import app.catalog2.CarCatalogUIState.CarCatalogDialog
import app.catalog2.CarCatalogUIState.CarCatalogEvent
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.CatalogFilterRepository
import app.model.CatalogFilterParameters
import app.repository.DataRepository
import app.repository.RepositoryContract
import catalog.CatalogListItemModel
import catalog.CatalogSelectionModel
import catalog.CatalogStatusModel
import catalog.CreateOfferDialogModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.CatalogFilterType
import app.domain.CarListResponse
import app.paging.PageState
import catalog.CatalogBannerModel

/**
 * Turns pages of NewCar into CatalogListItemModel rows. Row i on screen and loadedItems[i] are the
 * same car, and the click handlers and the sessionFlow patch rely on that.
 */
class CarCatalogViewModel(
    savedStateHandle: SavedStateHandle
) : PagingController<NewCar, CatalogListItemModel>() {

    /**
     * The route is decoded once, at construction. Its type seeds both selectedStock and the
     * repository, and brands and models seed the two search fields.
     */
    private val args = savedStateHandle.toRoute<CarCatalog>()

    internal var searchTitle = args.brands
    internal var searchUrl = args.models

    /**
     * Reuses CatalogFilterRepository.instance when it is already set. Otherwise it creates a
     * repository and stores it there, so every later instance shares the same filter state.
     */
    internal val carRepository: RepositoryContract = CatalogFilterRepository.instance ?: CatalogFilterRepository().apply { CatalogFilterRepository.instance = this }

    internal val stateFlow = MutableStateFlow(
        CarCatalogUIState(
            selectedStock = when (args.type) {
                // The tab index is 1 for NEW, 2 for USED and 0 for anything else; loadCars repeats
                // this mapping and onStockItemClick reverses it.
                CatalogFilterType.NEW -> 1
                CatalogFilterType.USED -> 2
                else -> 0
            }
        )
    )

    val state = stateFlow.asStateFlow()

    /**
     * Replaced by every value the repository state emits; reload, the sort dialog and the offer
     * lookup all read it from here.
     */
    internal var currentFilter: CatalogFilter = CatalogFilter.EMPTY

    /**
     * Runs the list request in loadPrivate, which returns both the cars and the banners.
     */
    internal val offerState = LoadFavoriteDataUseCase()

    /**
     * Holds the only load in flight. Each new load cancels it first, so a slow response for an old
     * filter cannot overwrite newer results.
     */
    private var loadJob: Job? = null

    // Данные
    var cars = emptyList<CatalogBanner>()

    // Для Analytics
    internal val analytics = AnalyticsEvent.Builder(AnalyticsKey.CARSTORE)
    /**
     * Adds favourites in onFavoriteItemClick; offerFormState below removes them.
     */
    private val priceDetailState = AddFavoriteUseCase()
    private val offerFormState = CatalogFavoriteRemover()

    init {
        // Sets the repository type from the route before either collector starts.
        carRepository.setType(args.type)

        // Фильтрация
        viewModelScope.launch {
            // Analytics is sent only while the filter has no params or when its type differs from
            // the previous one. The comparison must come before currentFilter is reassigned below:
            // if the old type was NEW and the new one USED, the USED key is sent.
            carRepository.state.collect { value ->
                if (value.params == null || currentFilter.type != value.type) {
                    // The shared Analytics instance is created lazily here and again before each
                    // tracking call further down.
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    analytics.newBuilder().apply {
                        reset()
                        // This when is an expression, so it must cover every CatalogFilterType;
                        // the key it picks is added to the builder.
                        when (value.type) {
                            CatalogFilterType.ALL -> AnalyticsKey.ALL
                            CatalogFilterType.NEW -> AnalyticsKey.NEW
                            CatalogFilterType.USED -> AnalyticsKey.USED
                        }.also { add(it) }
                        Analytics.send(build())
                    }
                }

                currentFilter = value
                // Every emission reloads, including one that only changes the sort chosen in
                // applySort.
                loadCars()
            }
        }

        // Обновление списка при выдаче оффера
        viewModelScope.launch {
            // Null emissions and cars that are not loaded now are ignored. The row is found by uid
            // in loadedItems, and the same index is then used in the UI list.
            carRepository.sessionFlow.collect { value ->
                if (value != null) {
                    val index = loadedItems.indexOfFirst { item ->
                        item.uid == value.uid
                    }
                    if (index > -1) {
                        // Updates the raw car too, so later clicks at this index read the new
                        // data, such as the favourite flag used by onFavoriteItemClick.
                        setItem(index, value)
                        stateFlow.update {
                            val newList = it.loadingState.items.toMutableList()
                            // Repeats the mapping in mergeItems, so a change to either one has to
                            // be made in both.
                            newList[index] = CatalogListItemModel(
                                id = value.uid,
                                title = value.title,
                                subtitle = value.complectation?.name.orEmpty(),
                                status = value.status?.let { CatalogStatusModel(it.title, it.color.catalogColor()) },
                                benefit = if (value.price.discountMax > 0) "выгода до ${formatRubles(value.price.discountMax)}" else null,
                                price = if (value.price.priceWithDiscount > 0) "от ${formatRubles(value.price.priceWithDiscount)}" else formatRubles(value.price.default),
                                credit = value.calculatedRate?.run { "от ${formatRubles(amountPerMonth.toInt())} / мес." },
                                images = value.photos.map { photo -> photo.url },
                                tags = value.tags.map { tag -> tag.toTag() },
                                params = value.params(),
                                favorite = value.favorite == true
                            )
                            // Stores a read-only copy rather than the mutable list that was just
                            // built.
                            it.copy(loadingState = it.loadingState.copy(items = newList.toList()))
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Only clears the pending event; nothing is reloaded.
        stateFlow.update { it.copy(event = null) }
    }

    override val animationTag: String
        get() = "show_car_catalog_animation"

    /**
     * The page size in loadPrivate is 5. A full page means more may follow, while 3 cars, for
     * example, ends paging.
     */
    public override fun hasMore(items: List<NewCar>): Boolean = items.size == 5

    /**
     * The index is not used. benefit appears only when discountMax > 0. price uses
     * priceWithDiscount with the "от" prefix when it is positive, and otherwise the plain default
     * price. credit appears only when calculatedRate exists, and its monthly amount is truncated
     * by toInt, so 12345.9 shows as 12345. A null favourite becomes false.
     */
    public override fun mergeItems(index: Int, items: List<NewCar>): List<CatalogListItemModel> = items.map { car ->
        CatalogListItemModel(
            id = car.uid,
            title = car.title,
            subtitle = car.complectation?.name.orEmpty(),
            status = car.status?.let { CatalogStatusModel(it.title, it.color.catalogColor()) },
            benefit = if (car.price.discountMax > 0) "выгода до ${formatRubles(car.price.discountMax)}" else null,
            price = if (car.price.priceWithDiscount > 0) "от ${formatRubles(car.price.priceWithDiscount)}" else formatRubles(car.price.default),
            credit = car.calculatedRate?.run { "от ${formatRubles(amountPerMonth.toInt())} / мес." },
            images = car.photos.map { photo -> photo.url },
            tags = car.tags.map { tag -> tag.toTag() },
            params = car.params(),
            favorite = car.favorite == true
        )
    }

    /**
     * Shows loading and closes any dialog, then asks DataRepository whether an offer needs
     * confirmation. Unavailable goes straight to createOffer. Available opens a dialog that keeps
     * the car as its payload.
     */
    fun onOfferButtonClick(index: Int) {
        // The index must point into pagedItems.
        val car = loadedItems[index]
        stateFlow.update { it.copy(loadingState = it.loadingState.copy(loading = true), dialog = null) }
        viewModelScope.launch {
            val result = executeWithRetry {
                // The kind sent with the request follows the current filter's stock type.
                when (currentFilter.type) {
                    CatalogFilterType.ALL -> OfferResult.Kind.JOB_LIST
                    CatalogFilterType.NEW -> OfferResult.Kind.JOB_DELETE
                    CatalogFilterType.USED -> OfferResult.Kind.JOB_ACCEPT
                }.let { source ->
                    DataRepository.instance!!.resolveAccess(
                        mode = OfferResult.Mode.AUTO,
                        kind = source
                    )
                }
            }
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> stateFlow.update {
                    it.copy(
                        loadingState = it.loadingState.copy(loading = false),
                        dialog = CarCatalogDialog.MessageDialog(result.text)
                    )
                }
                is RequestResult.SuccessResult -> {
                    when (result.data) {
                        is OfferResult.Unavailable -> createOffer(car, false)
                        is OfferResult.Available -> stateFlow.update {
                            it.copy(
                                loadingState = it.loadingState.copy(loading = false),
                                dialog = CarCatalogDialog.CreateOfferDialog(
                                    model = CreateOfferDialogModel(
                                        title = result.data.heading,
                                        text = result.data.message,
                                        approve = result.data.confirm,
                                        cancel = result.data.cancel,
                                    ),
                                    payload = car
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the vehicle by uid, with retries. On success it tracks the lead and shows
     * SuccessOrderDialog; on error it shows the message. withConfirm changes only the analytics
     * keys: CONFIRM plus YES, or WITHOUTCONFIRM.
     */
    fun createOffer(item: NewCar, withConfirm: Boolean) {
        stateFlow.update { it.copy(loadingState = it.loadingState.copy(loading = true), dialog = null) }
        viewModelScope.launch {
            val result = executeWithRetry {
                carRepository.fetchVehicleInfo(item.uid)
            }
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> stateFlow.update {
                    it.copy(
                        loadingState = it.loadingState.copy(loading = false),
                        dialog = CarCatalogDialog.MessageDialog(result.text)
                    )
                }
                is RequestResult.SuccessResult -> {
                    // Analytics
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    analytics.newBuilder().apply {
                        add(AnalyticsKey.ITEM)
                        add(AnalyticsKey.LEAD)
                        add(AnalyticsKey.OFFER)
                        if (withConfirm) {
                            add(AnalyticsKey.CONFIRM)
                            add(AnalyticsKey.YES)
                        } else {
                            add(AnalyticsKey.WITHOUTCONFIRM)
                        }
                        // buildEvent combines the car, the shared builder and the key built just
                        // now.
                        val event = buildEvent(item, analytics, build())
                        Analytics.track(event)
                    }
                    stateFlow.update {
                        it.copy(
                            loadingState = it.loadingState.copy(loading = false),
                            dialog = CarCatalogDialog.SuccessOrderDialog
                        )
                    }
                }
            }
        }
    }

    /**
     * A refusal is tracked only when the open dialog is a CreateOfferDialog, using the car stored
     * in its payload. The dialog is then cleared whatever its type.
     */
    fun dismissOfferDialog() {
        (stateFlow.value.dialog as? CarCatalogDialog.CreateOfferDialog)?.let { dialog ->
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            analytics.newBuilder().apply {
                add(AnalyticsKey.ITEM)
                add(AnalyticsKey.LEAD)
                add(AnalyticsKey.OFFER)
                add(AnalyticsKey.CONFIRM)
                add(AnalyticsKey.NO)
                Analytics.track(
                    buildEvent(
                        car = dialog.payload,
                        builder = analytics,
                        key = build()
                    )
                )
            }
        }
        stateFlow.update {
            it.copy(
                dialog = null,
                event = if (it.dialog == CarCatalogDialog.ErrorDialog) throttleEvent(CarCatalogEvent.NavigateBackEvent) else null
            )
        }
    }

    /**
     * Tracks a call lead, then emits CallPhoneEvent with the car's main and additional numbers and
     * closes any open dialog.
     */
    fun onCallClick(index: Int) {
        val car = loadedItems[index]
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        analytics.newBuilder().apply {
            add(AnalyticsKey.ITEM)
            add(AnalyticsKey.LEAD)
            add(AnalyticsKey.CALL)
            Analytics.track(
                buildEvent(
                    car = car,
                    builder = analytics,
                    key = build()
                )
            )
        }
        stateFlow.update {
            it.copy(
                event = throttleEvent(
                    CarCatalogEvent.CallPhoneEvent(
                        car.locationPhone.main,
                        car.locationPhone.additional
                    )
                ),
                dialog = null
            )
        }
    }

    /**
     * Tracks the price-detail tap and opens PriceDialog, built from the car together with its row
     * index.
     */
    fun onPriceDetailClick(index: Int) {
        val car = loadedItems[index]
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        analytics.newBuilder().apply {
            add(AnalyticsKey.ITEM)
            add(AnalyticsKey.PRICEDETAIL)
            val event = buildEvent(car, analytics, build())
            Analytics.track(event)
        }
        stateFlow.update {
            it.copy(
                dialog = CarCatalogDialog.PriceDialog(
                    model = car.priceDialogModel(index)
                )
            )
        }
    }

    // LoadCar
    fun loadCars() {
        // A filter without params has not been set up yet. The screen shows loading and syncs the
        // tab from the filter type, then runs initFilter in place of any pending load. Once params
        // exist, the list reloads from scratch.
        if (currentFilter.params == null) {
            stateFlow.update {
                it.copy(
                    loadingState = it.loadingState.copy(loading = true),
                    selectedStock = when (currentFilter.type) {
                        CatalogFilterType.NEW -> 1
                        CatalogFilterType.USED -> 2
                        else -> 0
                    },
                    dialog = null
                )
            }
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                initFilter()
            }
        } else {
            reload(LoadMode.FROM_SCRATCH)
        }
    }

    fun reload(mode: LoadMode) {
        // Computes the next paging state for the mode from the current one; loadPrivate later
        // receives the same value.
        val newState = nextLoadingState(mode, state.value.loadingState)
        val height = currentFilter.volumeLabel.value
        val color = currentFilter.colorLabel.value
        // REFRESH and MORE set showData at once. FROM_SCRATCH keeps the old value, and loadPrivate
        // sets showData only after a successful load.
        val showEmptyState = mode != LoadMode.FROM_SCRATCH
        val sort = currentFilter.sort?.value
        // Zero or below in statusLabel.value means "no filter" (null), while 3
        // becomes "3".
        val combineTitle = currentFilter.statusLabel.value.takeIf { it > 0 }
        // A selection is shown only when both labels have values; if a height is set but the
        // colour is null, selection is null.
        val selection = height?.let { h -> color?.let { c -> CatalogSelectionModel(h, c) } }
        stateFlow.update {
            it.copy(
                loadingState = newState,
                showData = showEmptyState || it.showData,
                sort = sort,
                filter = combineTitle?.toString(),
                selection = selection,
                dialog = null
            )
        }
        // Cancels any load in flight before starting the new one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadPrivate(mode, newState)
        }
    }

    // The list screen's actions.

    fun load() = loadCars()

    /**
     * Passes loaded items through to onItemsLoaded for loadPrivate, which hands the resulting page
     * to action.
     */
    internal fun itemsLoaded(mode: LoadMode, items: List<NewCar>, oldState: app.paging.PageState<CatalogListItemModel>, action: (app.paging.PageState<CatalogListItemModel>) -> Unit) =
        onItemsLoaded(mode, items, oldState, action)

    fun dismissDialog() = dismissOfferDialog()

    fun onRefreshRequest() = reload(LoadMode.REFRESH)

    fun onLoadMoreRequest() = reload(LoadMode.MORE)

    fun onAnimationEnd() {
        // Clears both the flag that loadPrivate copies into the state and the confetti flag
        // already in the state.
        showAnimation = false
        stateFlow.update { it.copy(showConfettiAnimation = false) }
    }

    /** Index 1 is NEW, 2 USED, any other ALL; picking the selected tab again changes nothing. */
    fun onStockItemClick(index: Int) {
        // Only the repository type changes here. The list reloads when the repository emits the
        // new filter.
        if (index != stateFlow.value.selectedStock) {
            carRepository.setType(
                when (index) {
                    1 -> CatalogFilterType.NEW
                    2 -> CatalogFilterType.USED
                    else -> CatalogFilterType.ALL
                }
            )
        }
    }

    fun onSortClick() {
        // With no sorting options, no dialog opens. The dialog gets the position of the current
        // sort in the list (indexOf gives -1 when it is absent) and the titles.
        val sorting = currentFilter.params?.sorting ?: return
        stateFlow.update {
            it.copy(dialog = CarCatalogDialog.SortDialog(sorting.indexOf(currentFilter.sort), sorting.map { sort -> sort.title }))
        }
    }

    fun applySort(index: Int) {
        stateFlow.update { it.copy(dialog = null) }
        // An index outside the options does nothing. A valid choice goes back into the repository
        // as a copy of the filter, and the list does not reload here.
        currentFilter.params?.sorting?.getOrNull(index)?.let { carRepository.setFilter(currentFilter.copy(sort = it)) }
    }

    fun onFilterClick() = stateFlow.update { it.copy(event = throttleEvent(CarCatalogEvent.NavigateToSettingsEvent)) }

    fun onFavoriteClick() = stateFlow.update { it.copy(event = throttleEvent(CarCatalogEvent.NavigateToFavoriteEvent)) }

    /** Opens the brand list with the brands and models chosen now. */
    fun onSelectionClick() = stateFlow.update {
        it.copy(
            event = throttleEvent(
                CarCatalogEvent.SelectBrandEvent(
                    currentFilter.brands.takeIf { b -> b.isNotEmpty() }?.joinToString(",") { b -> b.slug },
                    currentFilter.models.takeIf { m -> m.isNotEmpty() }?.joinToString(",") { m -> m.slug },
                )
            )
        )
    }

    /**
     * The empty string passes the null check in select and is sent on to loadModels.
     */
    fun onClearSelectionClick() = select("")

    /** The brands and models the brand list answered with, as "(brand{model,model};brand{model})". */
    fun select(selection: String?) {
        // Null means no selection came back, and nothing happens.
        if (selection == null) return
        // Tries up to three times; the result is not read here.
        viewModelScope.launch { executeWithRetry(3) { carRepository.loadModels(selection) } }
    }

    fun onItemClick(index: Int) {
        // Navigates by the car's uid rather than by its index.
        val car = loadedItems[index]
        stateFlow.update { it.copy(event = throttleEvent(CarCatalogEvent.NavigateToItemEvent(car.uid))) }
    }

    fun onPriceClick(index: Int) = onPriceDetailClick(index)

    fun onBenefitClick(index: Int) = onPriceDetailClick(index)

    fun onDownButtonClick(index: Int) = onPriceDetailClick(index)

    fun onCreditClick(index: Int) {
        val car = loadedItems[index]
        stateFlow.update { it.copy(event = throttleEvent(CarCatalogEvent.NavigateToCreditEvent(car.uid))) }
    }

    fun onShareClick(index: Int) {
        val car = loadedItems[index]
        analytics.newBuilder().apply {
            add(AnalyticsKey.ITEM)
            add(AnalyticsKey.SHARE)
            Analytics.track(buildEvent(car, analytics, build()))
        }
        // Shares the URL of the car at this row, after the share has been tracked.
        stateFlow.update { it.copy(event = throttleEvent(CarCatalogEvent.ShareEvent(car.url))) }
    }

    fun onBannerClick(index: Int) {
        // Banners come from the most recent load that was not MORE; an index outside them does
        // nothing.
        val banner = cars.getOrNull(index) ?: return
        stateFlow.update { it.copy(event = throttleEvent(CarCatalogEvent.NavigateToPromotionEvent(banner.id))) }
    }

    /** Adds the car to the favourites or removes it; the answer comes back through sessionFlow. */
    fun onFavoriteItemClick(index: Int) {
        val car = loadedItems[index]
        val item = stateFlow.value.loadingState.items.getOrNull(index) ?: return
        // Disables the row's favourite control while the request runs and turns it back on
        // afterwards, whatever the outcome.
        item.favoriteEnabled.value = false
        viewModelScope.launch {
            val result = executeWithRetry(3) {
                // Which way to toggle depends on the car as read before the request. The analytics
                // below reads the same car, so it reports the action that was sent.
                if (car.favorite == true) offerFormState.removeFromFavorite(car.uid) else priceDetailState.addToFavorite(car.uid)
            }
            item.favoriteEnabled.value = true
            if (result is RequestResult.ErrorResult) {
                // On failure only the message dialog opens; the row itself is left as it was.
                stateFlow.update { it.copy(dialog = CarCatalogDialog.MessageDialog(result.text)) }
            } else if (result is RequestResult.SuccessResult) {
                analytics.newBuilder().apply {
                    add(AnalyticsKey.ITEM)
                    add(AnalyticsKey.FAVORITE)
                    add(if (car.favorite == true) AnalyticsKey.REMOVE else AnalyticsKey.ADD)
                    Analytics.track(buildEvent(car, analytics, build()))
                }
            }
        }
    }
}

/**
 * Loads cars five at a time from state.offset, with the banners on every load but MORE. An empty
 * result leaves the paging state unchanged.
 */
internal suspend fun CarCatalogViewModel.loadPrivate(
    mode: LoadMode,
    state: PageState<CatalogListItemModel>
) {
    // Requests five cars from the page offset with the current sort and filter, trying up to three
    // times.
    when (val requestResult = executeWithRetry(3) {
        // The banners are requested for every mode except MORE, so appending a page never
        // fetches them again.
        offerState.loadFavoriteData(
            offset = state.offset,
            limit = 5,
            sort = currentFilter.sort,
            filter = currentFilter,
            needData = mode != LoadMode.MORE
        )
    }) {
        is RequestResult.SuccessResult -> {
            val data: CarListResponse = requestResult.data
            // Banners are replaced only on loads other than MORE, so appending a page keeps the
            // banners already shown.
            if (mode != LoadMode.MORE) cars = data.items
            // onItemsLoaded merges the cars into the page. The callback then stores that page,
            // shows the data and refreshes the sort title, the banners and the confetti flag.
            itemsLoaded(mode, data.cars, state) { page ->
                stateFlow.update {
                    it.copy(
                        loadingState = page,
                        showData = true,
                        sort = currentFilter.sort?.title,
                        banners = if (mode != LoadMode.MORE) cars.map { b -> CatalogBannerModel(b.title, b.image) } else it.banners,
                        showConfettiAnimation = showAnimation
                    )
                }
            }
            // Only the first successful load animates.
            if (showAnimation) showAnimation = false
        }

        is RequestResult.ErrorResult -> PagingController.applyModeState(mode, state) { page ->
            @Suppress("UNCHECKED_CAST")
            stateFlow.update {
                // On error the mode decides the paging state. resultForMode decides whether this
                // mode shows the message dialog; the casts only restore the generic types.
                it.copy(
                    loadingState = page as PageState<CatalogListItemModel>,
                    dialog = PagingController.resultForMode(mode) {
                        CarCatalogUIState.CarCatalogDialog.MessageDialog(requestResult.text)
                    } as CarCatalogUIState.CarCatalogDialog?
                )
            }
        }

        is RequestResult.EmptyResult -> Unit
    }
}
