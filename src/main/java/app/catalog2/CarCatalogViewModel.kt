package app.catalog2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsKey
import app.analytics.buildEvent
import app.analytics.params
import app.analytics.priceDialogModel
import app.analytics.toTag
import app.catalog.CarCatalog
import app.common.RequestResult
import app.common.formatCount
import app.common.formatPhone
import app.common.formatRubles
import app.common.parseColor
import app.domain.AddFavoriteUseCase
import app.domain.CatalogFavoriteRemover
import app.domain.CatalogFilter
import app.domain.LoadFavoriteDataUseCase
import app.domain.OfferResult
import app.model.CatalogBanner
import app.model.NewCar
import app.paging.LoadMode
import app.paging.PagingController
import app.repository.CatalogFilterRepository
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

internal class CarCatalogViewModel(
    savedStateHandle: SavedStateHandle
) : PagingController<NewCar, CatalogListItemModel>() {

    private val args = savedStateHandle.fromSavedState<CarCatalog>()

    private var searchTitle = args.brands
    private var searchUrl = args.models

    /**
     * The repository is shared: an existing instance is reused, otherwise a new one is created and
     * stored for later callers.
     */
    private val carRepository: RepositoryContract = CatalogFilterRepository.instance ?: CatalogFilterRepository().apply { CatalogFilterRepository.instance = this }

    /**
     * The initial tab comes from the launch arguments: NEW is 1, USED is 2, and anything else is
     * 0. loadCars uses the same mapping.
     */
    private val stateFlow = MutableStateFlow(
        CarCatalogUIState(
            selectedStock = when (args.type) {
                CatalogFilterType.NEW -> 1
                CatalogFilterType.USED -> 2
                else -> 0
            }
        )
    )

    val state = stateFlow.asStateFlow()

    private var currentFilter: CatalogFilter = CatalogFilter.EMPTY

    private val offerState = LoadFavoriteDataUseCase()

    private var loadJob: Job? = null

    // Данные
    private var cars = emptyList<CatalogBanner>()

    // Для Analytics
    private val analytics = AnalyticsEvent.Builder(AnalyticsKey.CARSTORE)
    private val priceDetailState = AddFavoriteUseCase()
    private val offerFormState = CatalogFavoriteRemover()

    init {
        carRepository.setType(args.type)

        // Фильтрация
        viewModelScope.launch {
            carRepository.state.collect { value ->
                if (value.params == null || currentFilter.type != value.type) {
                    // Analytics is created lazily on first use, before any send or track call.
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    analytics.fork().apply {
                        clear()
                        when (value.type) {
                            CatalogFilterType.ALL -> AnalyticsKey.ALL
                            CatalogFilterType.NEW -> AnalyticsKey.NEW
                            CatalogFilterType.USED -> AnalyticsKey.USED
                        }.also { add(it) }
                        Analytics.send(build())
                    }
                }

                // Every emission is stored and triggers a load, including ones that only re-send
                // the same filter.
                currentFilter = value
                loadCars()
            }
        }

        // Обновление списка при выдаче оффера
        viewModelScope.launch {
            carRepository.sessionFlow().collect { value ->
                if (value != null) {
                    // The update only applies if this car is already loaded. The same index is
                    // then used for both pagedItems and carList, so the two lists must stay
                    // aligned one-to-one.
                    val index = pagedItems.indexOfFirst { item ->
                        (item as NewCar).uid == value.uid
                    }
                    if (index > -1) {
                        setItem(index, value)
                        stateFlow.update {
                            val newList = it.carList.items.toMutableList()
                            // This row is built the same way as in mergeItems, so an updated car
                            // looks like a freshly loaded one. Change both places together.
                            newList[index] = CatalogListItemModel(
                                id = value.uid,
                                title = value.title,
                                subtitle = value.complectation?.name.orEmpty(),
                                status = value.status?.let { CatalogStatusModel(it.title, value.status.color.parseColor()) },
                                benefit = if (value.price.benefit > 0) "выгода до ${formatRubles(value.price.benefit)}" else null,
                                price = if (value.price.from > 0) "от ${formatRubles(value.price.from)}" else formatRubles(value.price.value),
                                credit = value.calculatedRate?.run { "от ${amountPerMonth.formatCount()} / мес." },
                                images = value.photos.map { photo -> photo.url },
                                tags = value.tags.map { tag -> tag.toTag() },
                                params = value.params(),
                                favoriteEnabled = value.favorite == true
                            )
                            it.copy(carList = it.carList.copy(items = newList.toList()))
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Refresh only consumes the pending one-shot event; the list data is left as is.
        stateFlow.update { it.copy(event = null) }
    }

    override val animationTag: String
        get() = "show_car_catalog_animation"

    /**
     * A page of exactly 5 items counts as "maybe more", so paging asks again; any shorter page
     * ends the list. A last page holding exactly 5 leads to one more request.
     */
    override fun hasMore(items: List<NewCar>): Boolean = items.size == 5

    override fun mergeItems(index: Int, items: List<NewCar>): List<CatalogListItemModel> = items.map { car ->
        CatalogListItemModel(
            id = car.uid,
            title = car.title,
            subtitle = car.complectation?.name.orEmpty(),
            status = car.status?.let { CatalogStatusModel(it.title, car.status.color.parseColor()) },
            benefit = if (car.price.benefit > 0) "выгода до ${formatRubles(car.price.benefit)}" else null,
            price = if (car.price.from > 0) "от ${formatRubles(car.price.from)}" else formatRubles(car.price.value),
            credit = car.calculatedRate?.run { "от ${amountPerMonth.formatCount()} / мес." },
            images = car.photos.map { photo -> photo.url },
            tags = car.tags.map { tag -> tag.toTag() },
            params = car.params(),
            favoriteEnabled = car.favorite == true
        )
    }

    fun onOfferButtonClick(index: Int) {
        // The index must point into pagedItems, and the item there must be a NewCar, or the cast
        // throws.
        val car = pagedItems[index] as NewCar
        // The list shows loading and any open dialog is closed before the access check starts.
        stateFlow.update { it.copy(carList = it.carList.copy(loading = true), dialog = null) }
        viewModelScope.launch {
            val result = executeWithRetry {
                when (currentFilter.type) {
                    CatalogFilterType.ALL -> OfferResult.Source.LIST_ALL
                    CatalogFilterType.NEW -> OfferResult.Source.LIST_NEW
                    CatalogFilterType.USED -> OfferResult.Source.LIST_USED
                }.let { source ->
                    DataRepository.instance!!.resolveAccess(
                        mode = OfferResult.Mode.AUTO,
                        source = source
                    )
                }
            }
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> stateFlow.update {
                    it.copy(
                        carList = it.carList.copy(loading = false),
                        dialog = CarCatalogDialog.MessageDialog(result.text)
                    )
                }
                is RequestResult.SuccessResult -> {
                    // Approved goes straight to createOffer and is tracked as WITHOUTCONFIRM.
                    // Confirm opens a dialog that keeps the car as its payload for the user's
                    // answer.
                    when (result.data) {
                        is OfferResult.Approved -> createOffer(car, false)
                        is OfferResult.Confirm -> stateFlow.update {
                            it.copy(
                                carList = it.carList.copy(loading = false),
                                dialog = CarCatalogDialog.CreateOfferDialog(
                                    model = CreateOfferDialogModel(
                                        title = result.data.title,
                                        text = result.data.text,
                                        approve = result.data.approve,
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

    fun createOffer(item: NewCar, withConfirm: Boolean) {
        stateFlow.update { it.copy(carList = it.carList.copy(loading = true), dialog = null) }
        viewModelScope.launch {
            val result = executeWithRetry {
                carRepository.fetchVehicleInfo(item.uid)
            }
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> stateFlow.update {
                    it.copy(
                        carList = it.carList.copy(loading = false),
                        dialog = CarCatalogDialog.MessageDialog(result.text)
                    )
                }
                is RequestResult.SuccessResult -> {
                    // Analytics
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    analytics.fork().apply {
                        add(AnalyticsKey.ITEM)
                        add(AnalyticsKey.LEAD)
                        add(AnalyticsKey.OFFER)
                        // The confirmed path is tracked as CONFIRM + YES, and the direct path as
                        // WITHOUTCONFIRM.
                        if (withConfirm) {
                            add(AnalyticsKey.CONFIRM)
                            add(AnalyticsKey.YES)
                        } else {
                            add(AnalyticsKey.WITHOUTCONFIRM)
                        }
                        val event = buildEvent(item, analytics, build())
                        Analytics.track(event)
                    }
                    stateFlow.update {
                        it.copy(
                            carList = it.carList.copy(loading = false),
                            dialog = CarCatalogDialog.SuccessOrderDialog
                        )
                    }
                }
            }
        }
    }

    /**
     * Only a dismissed CreateOfferDialog is tracked, as the CONFIRM + NO answer. Other dialogs
     * close without analytics.
     */
    fun dismissOfferDialog() {
        (stateFlow.value.dialog as? CarCatalogDialog.CreateOfferDialog)?.let { dialog ->
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            analytics.fork().apply {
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
        // it.dialog still holds the dialog being closed here. Dismissing ErrorDialog therefore
        // also emits a throttled NavigateBackEvent, and any other dismissal clears the pending
        // event.
        stateFlow.update {
            it.copy(
                dialog = null,
                event = if (it.dialog == CarCatalogDialog.ErrorDialog) throttleEvent(CarCatalogEvent.NavigateBackEvent) else null
            )
        }
    }

    fun onCallClick(index: Int) {
        val car = pagedItems[index] as NewCar
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        analytics.fork().apply {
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
        // Opening the dialer closes any open dialog. The phone is formatted before it is handed to
        // the event.
        stateFlow.update {
            it.copy(
                event = throttleEvent(
                    CarCatalogEvent.CallPhoneEvent(
                        car.locationPhone.phone.formatPhone(),
                        car.locationPhone.additional
                    )
                ),
                dialog = null
            )
        }
    }

    fun onPriceDetailClick(index: Int) {
        val car = pagedItems[index] as NewCar
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        analytics.fork().apply {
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
        // Without params the filter still has to be initialised, so that runs first. Once params
        // are present, the list is reloaded from scratch.
        if (currentFilter.params == null) {
            stateFlow.update {
                it.copy(
                    carList = it.carList.copy(loading = true),
                    selectedStock = when (currentFilter.type) {
                        CatalogFilterType.NEW -> 1
                        CatalogFilterType.USED -> 2
                        else -> 0
                    },
                    dialog = null
                )
            }
            // Only one load job runs at a time; starting filter init cancels any running page
            // load.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                InitFilterCoroutine(this@CarCatalogViewModel)
            }
        } else {
            reload(LoadMode.FROM_SCRATCH)
        }
    }

    fun reload(mode: LoadMode) {
        val newState = nextLoadingState(mode, state.value.carList)
        val height = currentFilter.volumeLabel.value
        val color = currentFilter.colorLabel.value
        // The data is shown for every mode except FROM_SCRATCH.
        val showEmptyState = mode != LoadMode.FROM_SCRATCH
        val sort = currentFilter.sort?.value
        // statusLabel.value must hold a Number. Zero or below means "no filter" (null), while 3
        // becomes "3".
        val combineTitle = (currentFilter.statusLabel.value as Number).toInt().takeIf { it > 0 }
        // A selection exists only when both volume and colour labels have values. If either is
        // null, selection is null.
        val selection = height?.let { h -> color?.let { c -> CatalogSelectionModel(h, c) } }
        stateFlow.update {
            it.copy(
                carList = newState,
                showData = showEmptyState,
                sort = sort,
                filter = combineTitle?.toString(),
                selection = selection,
                dialog = null
            )
        }
        // The previous load is cancelled so an older request can't finish after this one and
        // overwrite newState.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            LoadPrivateCoroutine(
                controller = this@CarCatalogViewModel,
                slide = null,
                mode = mode,
                state = newState
            )
        }
    }
}
