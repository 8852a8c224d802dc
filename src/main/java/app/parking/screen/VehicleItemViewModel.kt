/*
 * Backs the card screen for one vehicle and keeps everything the UI shows in one
 * VehicleItemUiState flow. Construction reads the vehicle id from the navigation route, sends an
 * opening analytics event and starts load. load fetches the vehicle, stores the raw info in
 * vehicle and maps it into VehicleData. User actions do one of three things: put a one-shot event
 * into the state for the screen to navigate, open a dialog, or call the archive endpoints and then
 * reload. The screen clears handled events through refresh and closes dialogs through
 * expandDetails.
 */
package app.parking.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.client.LocationModel
import app.common.RequestResult
import app.common.formatMileage
import app.common.nullIfBlank
import app.common.toServiceName
import app.domain.Address.ReservationType
import app.domain.ParkingApi
import app.domain.Region
import app.domain.fetchVehicleInfo
import app.navhost.AuthViewModel
import app.repository.RemoteRepository
import app.ui3.InputValue
import app.ui3.MenuBlockModel
import app.ui3.parseCarNumber
import app.vehicle.VehicleFullInfo
import app.vehicle2.VehicleParkingModel
import app.vehicle2.VehicleServiceModel
import app.vehicle3.TariffCodeMapper
import ru.zennetix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import app.parking.screen.VehicleItemUiState.Dialog.ErrorDialog
import app.parking.screen.VehicleItemUiState.Dialog.MessageDialog
import app.parking.screen.VehicleItemUiState.Event.NavigateBackEvent
import app.parking.screen.VehicleItemUiState.Event.NavigateToInsuranceHistory
import app.parking.screen.VehicleItemUiState.Event.NavigateToNewService
import app.parking.screen.VehicleItemUiState.Event.NavigateToServiceHistory
import app.parking.screen.VehicleItemUiState.VehicleData

class VehicleItemViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {

    /**
     * Fresh instance used only by load; the archive calls go through archiver instead.
     */
    private val repository = RemoteRepository()
    /**
     * Reuses the shared RemoteRepository, creating and storing it on first use.
     */
    private val archiver: ParkingApi =
        RemoteRepository.instance ?: RemoteRepository().also { RemoteRepository.instance = it }

    /**
     * Read once from the typed VehicleItem route; every request and the image editor navigation
     * use this id.
     */
    private val vehicleId = savedStateHandle.toRoute<VehicleItem>().id
    /**
     * Last fetched vehicle info, null until the first successful load. load uses it to tell a
     * first load from a reload, and the VIN-based clicks do nothing while it is null.
     */
    private var vehicle: VehicleFullInfo? = null

    override val animationTag: String
        get() = "vehicle_item_show_animation"

    private val _uiState = MutableStateFlow(VehicleItemUiState())
    val uiState: StateFlow<VehicleItemUiState> = _uiState.asStateFlow()

    /**
     * Base analytics keys: it gets MYTECH in init, and every event tracked here starts from its
     * newBuilder.
     */
    private val analyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder()

    /** The card's state and its base analytics keys, as the menu click's R8 reference (app.lambdas.ClickDispatcher) reads them. */
    val state get() = _uiState
    val analytics get() = analyticsEventBuilder

    init {
        // MYTECH is added to the base before the first newBuilder call below.
        analyticsEventBuilder.add(AnalyticsAction.MYTECH)

        // Analytics.instance is created on demand before each track call; the same check repeats
        // before every event in this class.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val builder = analyticsEventBuilder.newBuilder().apply {
            addDefaults()
        }
        Analytics.track(builder.build())

        // Starts the first fetch, whose result arrives later through viewModelScope.
        load()
    }

    /**
     * Clears the pending event; until this is called, a navigation event stays in the state.
     */
    override fun refresh() {
        _uiState.update { it.copy(event = null) }
    }

    fun expandDetails() {
        // On close, an ErrorDialog from a failed load sends the screen back through
        // NavigateBackEvent. Any other dialog, such as the archive MessageDialog, just closes and
        // the event is cleared.
        _uiState.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is ErrorDialog) throttleEvent(NavigateBackEvent) else null,
            )
        }
    }

    fun load() {
        // Shows the loader and clears any dialog before the request. A repeat call while one is
        // running starts a second request.
        _uiState.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            // The fetch is wrapped in executeWithRetry with a count of 3; EmptyResult leaves the
            // state as it is.
            when (val result = executeWithRetry(3) {
                repository.fetchVehicleInfo(vehicleId)
            }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> _uiState.update {
                    // Failure turns off loading and opens ErrorDialog, whose dismissal navigates
                    // back via expandDetails.
                    it.copy(loading = false, dialog = ErrorDialog(result.text))
                }

                is RequestResult.SuccessResult -> {
                    // Checked before vehicle is overwritten below, so only the first success
                    // counts as the initial load.
                    val isInitialLoad = vehicle == null
                    val data = result.data
                    this@VehicleItemViewModel.vehicle = data.info
                    val info = data.info
                    val carInfo = info.info
                    val brand = info.brand

                    // Joins the non-null parts and adds a separator only when text already
                    // precedes. For example, brand "Kia", model "Rio", year "2020" and number
                    // "A123" give "Kia Rio, 2020, A123". With no brand and a blank year the title
                    // is "Rio, A123".
                    val title: String = run {
                        buildString {
                            brand?.brand?.let { append(it) }
                            brand?.model?.let { if (isNotEmpty()) append(" "); append(it) }
                            carInfo?.year?.nullIfBlank()?.let { if (isNotEmpty()) append(", "); append(it) }
                            brand?.number?.let { if (isNotEmpty()) append(", "); append(it) }
                        }
                    }

                    // Every field of VehicleData is rebuilt from the response, and orders,
                    // documents and insurance are always empty lists here. The year gets the " г."
                    // suffix only when non-empty, and a missing mileage shows "-".
                    // zennetixWarranty keeps only true, so false becomes null.
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            title = title,
                            data = VehicleData(
                                brandIcon = brand?.img.orEmpty(),
                                model = brand?.let {
                                    "${it.brand.orEmpty()} ${it.model.orEmpty()}".trim()
                                }.orEmpty(),
                                numberModel = brand?.number?.parseCarNumber(),
                                vin = carInfo?.vin.orEmpty(),
                                year = carInfo?.year?.let { if (it.isNotEmpty()) "$it г." else null },
                                mileage = carInfo?.mileage?.formatMileage() ?: "-",
                                autoDriveway = when (data.region) {
                                    // The when has no else, so LO and SPB are the Region cases it
                                    // covers. The barrier number is shown only for SPB, which also
                                    // alone enables showServiceButton.
                                    Region.LO -> null
                                    Region.SPB -> info.throughBarrierNumber
                                },
                                warranty = carInfo?.warranty?.manufacturer
                                    ?.let { warranty ->
                                        warranty.date?.let { date ->
                                            VehicleItemUiState.Warranty(
                                                date = "до $date",
                                                value = warranty.percent,
                                            )
                                        }
                                    },
                                zennetixWarranty = carInfo?.warranty?.zennetix?.takeIf { it },
                                service = info.regulations?.let { regulation ->
                                    VehicleServiceModel(
                                        interval = regulation.interval?.formatMileage(),
                                        last = regulation.last?.takeIf { it.date != null && it.mileage != null }
                                            ?.let { model ->
                                                VehicleServiceModel.Entry(
                                                    date = model.date!!,
                                                    mileage = model.mileage!!.formatMileage(),
                                                )
                                            },
                                        next = regulation.upcoming?.takeIf { it.date != null && it.mileage != null }
                                            ?.let { model ->
                                                VehicleServiceModel.Entry(
                                                    date = model.date!!,
                                                    mileage = model.mileage!!.formatMileage(),
                                                )
                                            },
                                    ).takeIf {
                                        // The service block is dropped when it would be empty: it
                                        // is kept only if the raw interval or either entry exists.
                                        // An entry exists only when both its date and mileage are
                                        // present, which is what the !! calls rely on.
                                        regulation.interval != null || it.last != null || it.next != null
                                    }
                                },
                                serviceRecommendation = info.recommendations?.nullIfBlank(),
                                showServiceButton = data.region == Region.SPB,
                                orders = listOf(),
                                documents = listOf(),
                                insurance = listOf(),
                                parking = info.parking?.takeIf {
                                    // Parking shows only with a place, a status other than 0 and a
                                    // known debt flag, so the !! on place and debt below cannot
                                    // throw. A period is added only when dateOut is set, coloured
                                    // by mapping status through ReservationType.fromCode and
                                    // TariffCodeMapper.
                                    it.place != null && it.status != 0 && it.debt != null
                                }?.let { model ->
                                    VehicleParkingModel(
                                        number = model.place!!,
                                        period = model.dateOut?.let { date ->
                                            ReservationType.fromCode(model.status)
                                                .let { type ->
                                                    VehicleParkingModel.Period(
                                                        color = TariffCodeMapper.toTariffId(type),
                                                        titleColor = TariffCodeMapper.toGroupId(type),
                                                        text = "до $date",
                                                    )
                                                }
                                        },
                                        tariff = model.rate?.let {
                                            // debt false picks the paid icon and the "Оплачен
                                            // полностью" tooltip; debt true picks the unpaid icon
                                            // and "Задолженность".
                                            VehicleParkingModel.Tariff(
                                                text = it,
                                                paymentIcon = if (model.debt == false) R.drawable.ic_status_payed
                                                else R.drawable.ic_status_unpayed,
                                            )
                                        },
                                        location = model.parking?.let {
                                            // Only the parking name is known here, so organization
                                            // stays null.
                                            LocationModel(name = it, organization = null)
                                        },
                                        tooltip = if (!model.debt!!) "Оплачен полностью"
                                        else "Задолженность",
                                    )
                                },
                                menuItems = listOf(
                                    MenuBlockModel(
                                        title = "История",
                                        items = listOf(
                                            MenuBlockModel.Item(
                                                resourceId = R.drawable.ic_car_service,
                                                title = "История обслуживания",
                                                payload = NavigateToServiceHistory(carInfo?.vin.orEmpty())
                                            ),
                                            MenuBlockModel.Item(
                                                resourceId = R.drawable.ic_insurance,
                                                title = "История страхования",
                                                payload = NavigateToInsuranceHistory(carInfo?.vin.orEmpty())
                                            ),
                                        )
                                    )
                                ),
                                images = info.img?.map {
                                    // Each image string becomes a plain input value, which
                                    // onImageClick reads back through value; a null list gives an
                                    // empty gallery.
                                    InputValue.Plain(it)
                                } ?: listOf(),
                                archived = info.archive,
                            ),
                            showFireworkAnimation = showAnimation || state.showFireworkAnimation,
                        )
                    }

                    // Reloads, such as the one after archiving, skip this, so the vehicle type is
                    // tracked once per view model; nothing is sent when toServiceName gives null.
                    if (isInitialLoad) {
                        info.type?.toServiceName()?.let {
                            if (Analytics.instance == null) {
                                Analytics.instance = Analytics()
                            }
                            val builder = analyticsEventBuilder.newBuilder().apply {
                                // TYPETECH and the service name go onto a fresh builder taken from
                                // the base keys.
                                add(AnalyticsAction.TYPETECH)
                                append(it)
                            }
                            Analytics.track(builder.build())
                        }
                    }

                    // showAnimation is reset after the first success so later reloads pass false
                    // for it. showFireworkAnimation, once true, stays true because it is OR-ed
                    // with the previous state.
                    if (showAnimation) {
                        showAnimation = false
                    }
                }
            }
        }
    }

    /** The mileage's editing, by VIN (the R8 hub app/premium/DispatchFunction case 9, out of the build). */
    fun onMileageClick() {
        // The VIN comes from the stored raw info, not from the UI state; before the first load or
        // without a VIN the click is ignored.
        val vin = vehicle?.info?.vin ?: return
        _uiState.update { it.copy(event = throttleEvent(VehicleItemUiState.Event.NavigateToMileageEditing(vin))) }
    }

    fun openLink() {
        // The VIN is the value NavigateToNewService receives; without one nothing happens.
        val link = vehicle?.info?.vin ?: return
        _uiState.update { it.copy(event = throttleEvent(NavigateToNewService(link))) }
    }

    /** The card's archive button: archiving asks first ([VehicleItemUiState.Dialog.Archive]), taking it out does not. */
    fun onArchiveClick() {
        // Ignored until data has loaded. The dialog gets the model string built in load, which is
        // blank when brand is missing.
        val data = _uiState.value.data ?: return
        // Unarchiving calls onArchiveRequest at once, while archiving only opens the dialog and
        // sends no request.
        if (data.archived) onArchiveRequest() else _uiState.update { it.copy(dialog = VehicleItemUiState.Dialog.Archive(data.model)) }
    }

    /** The vehicle's photos in their editor. */
    fun onAddImageClick() {
        // Uses the route id, so it works even before data loads.
        _uiState.update { it.copy(event = throttleEvent(VehicleItemUiState.Event.NavigateToImageAdding(vehicleId))) }
    }

    /** The gallery over the vehicle's photos, at the [index]-th. */
    fun onImageClick(index: Int) {
        // Passes an array of each image's value and the index as given; the click is ignored while
        // data is null.
        val images = _uiState.value.data?.images?.map { it.value }?.toTypedArray() ?: return
        _uiState.update { it.copy(event = throttleEvent(VehicleItemUiState.Event.NavigateToImageGallery(images, index))) }
    }

    /**
     * The stored vehicle's archive flag picks the direction. An archived vehicle goes to loadIcon
     * and is tracked as REMOVE; any other goes to requestCode and is tracked as ADD, both under
     * ARCHIVE.
     */
    fun onArchiveRequest() {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val builder = analyticsEventBuilder.newBuilder().apply {
            add(AnalyticsAction.ARCHIVE)
            add(if (vehicle?.archive == true) AnalyticsAction.REMOVE else AnalyticsAction.ADD)
        }
        Analytics.track(builder.build())

        // Loader on and dialog closed while the request runs; the load started on success turns
        // loading off again.
        _uiState.update { it.copy(loading = true, dialog = null) }

        viewModelScope.launch {
            when (val result = executeWithRetry(3) {
                // The flag is read again here, inside the coroutine, when the request is made.
                if (vehicle?.archive == true) {
                    archiver.loadIcon(vehicleId)
                } else {
                    archiver.requestCode(vehicleId)
                }
            }) {
                is RequestResult.EmptyResult -> {}
                is RequestResult.ErrorResult -> _uiState.update {
                    // Failure shows MessageDialog rather than ErrorDialog, so dismissing it
                    // through expandDetails keeps the user on the screen.
                    it.copy(loading = false, dialog = MessageDialog(result.text))
                }

                is RequestResult.SuccessResult -> {
                    // Refetches the vehicle so vehicle.archive and data.archived reflect the new
                    // state. This reload skips the type analytics because vehicle is already set.
                    load()
                }
            }
        }
    }
}
