/*
 * Backs a vehicle list screen. It restores its arguments from saved state, sends a mode-dependent
 * analytics event on creation, then loads the user's vehicles and splits them into a car group and
 * a motorcycle group. Everything the screen shows comes from one state flow. Clicks store a
 * one-shot event in that state, and refresh() clears it. After onStop, the next onResume reloads
 * the list once.
 */
package app.vehicle.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.yandex.metrica.YandexMetrica
import app.common.RequestResult
import common.getCarLogoUrl
import common.parseServiceTypes
import app.domain.ParkingApi
import entrypoint.EntryPoint
import app.holder.GsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.RemoteRepository
import ru.zennetix.R
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.ui.car.CarListFilter
import ru.zennetix.ui.car.CarListVariant
import app.ui3.parseCarNumber
import app.model.Car
import app.vehicle.list.VehicleListUIState as VehicleListUiState
import util.Logger2
import app.vehicle.Vehicles
import app.navhost.AuthViewModel

class VehicleListViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    /**
     * The mode, filter, service and analytics fields restored here decide the title, the starting
     * tab, which analytics event is sent and which event an item click produces.
     */
    private val args: VehicleList = GsonUtils.restore(savedStateHandle, VehicleList::class)

    /**
     * Reuses the shared RemoteRepository instance, or creates one and stores it for later callers.
     */
    private val repository: ParkingApi = RemoteRepository.instance ?: RemoteRepository().also {
        RemoteRepository.instance = it
    }
    /**
     * Each loadCars cancels the previous job, so an older response cannot overwrite the state
     * after a newer request has started.
     */
    private var loadJob: Job? = null
    /**
     * Last successful response. onItemClick looks up the full vehicle in it by VIN.
     */
    var cars: Vehicles? = null
    /**
     * Both groups from the last load, with index 0 for cars and 1 for motorcycles. This matches
     * the order of types and the meaning of selectedType.
     */
    var items: List<VehicleListUiState.VehicleGroup> = listOf()

    private val mutableState = MutableStateFlow(
        VehicleListUiState(
            loading = false,
            title = when (args.mode) {
                CarListVariant.SHOW -> "Моя техника"
                else -> "Выберите технику"
            },
            pendingReload = false,
            selectedType = if (args.filter == CarListFilter.MOTO) 1 else 0,
            types = listOf(
                "Автомобили", "Мототехника"
            ),
            items = null,
            showData = false,
            dialog = null,
            event = null,
            showFireworkAnimation = false
        )
    )
    val state = mutableState.asStateFlow()
    val analyticsEvent: AnalyticsEvent.AnalyticsEventBuilder?

    init {
        // Only SHOW and a SERVICE call with analytics present produce a builder. Every other case
        // leaves this null.
        analyticsEvent = when (args.mode) {
            CarListVariant.SHOW -> {
                AnalyticsEvent.AnalyticsEventBuilder().apply {
                    setSource(EntryPoint.LISTTECH)
                }
            }

            CarListVariant.SERVICE -> {
                args.analytics?.let {
                    parseServiceTypes(it).apply {
                        setSource(EntryPoint.CARCHOOSE)
                    }
                }
            }

            else -> null
        }
        when (args.mode) {
            CarListVariant.SHOW, CarListVariant.SERVICE -> {
                analyticsEvent?.let {
                    // The analytics singleton is created on first use
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    // The timestamp is added to, and the event built from, the result of copy()
                    // rather than the builder held in analyticsEvent.
                    val event = it.copy()
                    event.addTimestamp()
                    Analytics.send(event.build())
                }
            }

            // In insurance mode the event name is the insurance value plus a suffix. For example,
            // "X" is reported as "X-CARCHOOSE". Nothing is sent when insurance is null.
            CarListVariant.INSURANCE -> {
                args.insurance?.let {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    val str = "$it-CARCHOOSE"
                    Logger2.instance.debug("Analitycs: log - $str")
                    YandexMetrica.reportEvent(str)
                }
            }
        }

        // Loading starts as soon as the view model is created, so the screen does not need to
        // request the first load.
        loadCars()
    }

    /**
     * Drops the current one-shot event so it is not acted on a second time.
     */
    override fun refresh() {
        mutableState.update {
            it.copy(
                event = null
            )
        }
    }

    override val animationTag: String
        get() = "show_vehicle_animation"

    fun loadCars() {
        mutableState.update {
            it.copy(
                loading = true,
                dialog = null
            )
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Runs the repository call through executeWithRetry with a count of 3. The outcome is
            // one of three RequestResult cases.
            when (val requestResult = executeWithRetry(3) { repository.setNotifications(true) }) {
                is RequestResult.SuccessResult -> {
                    val result = requestResult.data.also {
                        cars = it
                    }
                    // Inside run, cars and moto are the response's own lists, not the view model's
                    // property. A null response gives an empty group list.
                    val items = result?.run {
                        listOf(
                            VehicleListUiState.VehicleGroup(
                                "Автомобили",
                                R.drawable.car_green_ic,
                                cars.map {
                                    VehicleListUiState.VehicleGroup.Item(
                                        it.vin,
                                        "${it.brand} ${it.model}",
                                        it.vin,
                                        getCarLogoUrl(it.brand),
                                        it.number.parseCarNumber()
                                    )
                                },
                                args.filter == CarListFilter.AUTO || !args.applyFilter
                            ),
                            VehicleListUiState.VehicleGroup(
                                "Мототехника",
                                R.drawable.moto_ic,
                                moto.map {
                                    VehicleListUiState.VehicleGroup.Item(
                                        it.vin,
                                        "${it.brand} ${it.model}",
                                        it.vin,
                                        getCarLogoUrl(it.brand),
                                        it.number.parseCarNumber()
                                    )
                                },
                                args.filter == CarListFilter.MOTO || !args.applyFilter
                            )
                        )
                    } ?: listOf()
                    this@VehicleListViewModel.items = items
                    mutableState.update {
                        // getOrNull turns an empty group list into null items instead of an index
                        // error.
                        val selectedItems = items.getOrNull(it.selectedType)
                        it.copy(
                            loading = false,
                            pendingReload = false,
                            items = selectedItems,
                            showData = it.selectedType == 1 && selectedItems?.items?.isNotEmpty() == true,
                            showFireworkAnimation = showAnimation || it.showFireworkAnimation
                        ).also {
                            // The firework flag stays raised if it was already set. The base flag
                            // is cleared so the animation is requested only once.
                            if (showAnimation) setShowAnimation(false)
                        }
                    }
                }

                is RequestResult.ErrorResult -> {
                    // On error, the previous items stay in place and only a dialog with the error
                    // text is added.
                    mutableState.update {
                        it.copy(
                            loading = false,
                            dialog = VehicleListUiState.Dialog.Error(requestResult.text)
                        )
                    }
                }

                is RequestResult.EmptyResult -> {}
            }
        }
    }

    val uiState get() = state

    fun load() = loadCars()

    /** Coming back to the screen (from adding or editing a vehicle) reloads the list once. */
    fun onResume() {
        // onStop sets the flag; a successful load clears it.
        if (state.value.pendingReload) loadCars()
    }

    fun onStop() {
        mutableState.update { it.copy(pendingReload = true) }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(dialog = null) }
    }

    fun onTypeClick(index: Int) {
        // An index with no group still switches the tab but keeps the current items.
        val group = items.getOrNull(index)
        mutableState.update {
            it.copy(selectedType = index, items = group ?: it.items, showData = index == 1 && group?.items?.isNotEmpty() == true)
        }
    }

    /** A vehicle of the shown group: its card in the garage, the next step of the flow that picks one. */
    fun onItemClick(index: Int) {
        // Clicks outside the shown list are ignored.
        val item = state.value.items?.items?.getOrNull(index) ?: return
        val moto = state.value.selectedType == 1
        // The group item's id is the VIN, so the vehicle is found by VIN in the list for the
        // current tab. Nothing happens when no vehicle matches.
        val vehicle = (if (moto) cars?.moto else cars?.cars)?.firstOrNull { it.vin == item.id } ?: return
        // A missing brand logo becomes an empty string. The type is "moto" or "auto" depending on
        // the tab.
        val car = Car(vehicle.id, item.title, vehicle.vin, vehicle.number, vehicle.brandLogo.orEmpty(), if (moto) "moto" else "auto")
        // In SHOW mode the click opens the vehicle's card. Every other mode passes the choice
        // onward with the analytics value, or else the insurance value, or else an empty string.
        val event = when (args.mode) {
            CarListVariant.SHOW -> VehicleListUiState.Event.NavigateToVehicle(item.id, car)
            else -> VehicleListUiState.Event.NavigateNext(car, args.serviceType, args.mode, args.manager, args.analytics ?: args.insurance.orEmpty())
        }
        mutableState.update { it.copy(event = throttleEvent(event)) }
    }

    fun onAddVehicleClick() {
        mutableState.update { it.copy(event = throttleEvent(VehicleListUiState.Event.AddTransport)) }
    }

    fun onBackClick() {
        mutableState.update { it.copy(event = throttleEvent(VehicleListUiState.Event.NavigateBack)) }
    }

    fun onArchiveClick() {
        mutableState.update { it.copy(event = throttleEvent(VehicleListUiState.Event.NavigateToArchive)) }
    }

    fun onMotoClubClick() {
        mutableState.update { it.copy(event = throttleEvent(VehicleListUiState.Event.OpenTelegramLink())) }
    }

    /**
     * Lowers the firework flag so the animation does not replay when the state is collected again.
     */
    fun onAnimationEnd() {
        mutableState.update { it.copy(showFireworkAnimation = false) }
    }
}
