/*
 * Loads one parking reservation by the route id and turns it into a screen state of title, period,
 * payment rows, vehicles and client, which is published through uiState. load runs once from init
 * and may be called again; a successful load also stores the raw Address in item. The click
 * handlers read item and write a one-off event or dialog into the same state flow, so they do
 * nothing until a load has succeeded. refresh clears the current event.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.client.LocationModel
import app.common.Contact
import app.common.DateFormats
import app.common.RequestResult
import app.common.digitsOnly
import app.common.formatPhone
import app.navhost.AuthViewModel
import app.domain.Address
import app.domain.ParkingRepository
import app.domain.ParkingStore
import app.domain.iconBytes
import androidx.navigation.toRoute
import app.repository.CacheRepositoryImpl
import app.repository.ParkingRepositoryImpl
import app.ui3.parseCarNumber
import app.vehicle3.EmployeeParkingItem
import app.vehicle3.TariffCodeMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeParkingItemViewModel(
    savedStateHandle: SavedStateHandle,
) : AuthViewModel() {

    /**
     * The id comes from the EmployeeParkingItem navigation route, so this view model must be
     * created for that destination.
     */
    private val parkingId = savedStateHandle
        .toRoute(EmployeeParkingItem::class).id

    private val repository: ParkingRepository = ParkingRepositoryImpl.getInstance()
    /**
     * Single source of screen state; every handler changes it only through update with copy, so
     * fields it does not touch keep their values.
     */
    private val state = MutableStateFlow(ParkingUiState())

    private val iconRepository: ParkingStore = CacheRepositoryImpl.getInstance()
    /**
     * Set only when a load succeeds; while it is null, onCopyClick, onSaveClick() and the
     * emit-based handlers return without changing state.
     */
    internal var item: Address? = null

    val uiState: StateFlow<ParkingUiState> = state.asStateFlow()

    /**
     * Clears the event after the screen has handled it, so the same event is not acted on again.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    init {
        load()
    }

    fun load() {
        // Any open dialog is closed before the new request starts. On EmptyResult the previous
        // title and data stay as they were.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            // Up to 3 attempts. On an empty result, only loading is cleared.
            when (val result = executeWithRetry(3) { repository.getReservation(parkingId, true) }) {
                is RequestResult.EmptyResult -> state.update { it.copy(loading = false) }
                is RequestResult.ErrorResult -> state.update {
                    it.copy(
                        loading = false,
                        dialog = ParkingUiState.Dialog.Error(result.text)
                    )
                }
                is RequestResult.SuccessResult -> {
                    this@EmployeeParkingItemViewModel.item = result.data
                    val reservation = result.data
                    val contact = reservation.contact
                    // The fallback title is used only when both parts are null; with number "12"
                    // and no contact name the title is just "12".
                    val title = if (reservation.number == null && contact?.name == null) {
                        "Управление парковкой"
                    } else {
                        "${reservation.number ?: ""} ${contact?.name ?: ""}".trim()
                    }
                    val calendar = Calendar.getInstance()
                    val standByLocale = Locale.getDefault()

                    val mn = SimpleDateFormat("MMMM", standByLocale)
                    calendar.time = reservation.startDate
                    // Number of days between the start and the end of the reservation
                    var days = 0
                    // Counts started days. A start at 10:00 on the 1st and an end at 09:00 on the
                    // 3rd gives 2, and an end at 11:00 gives 3. An end at or before the start
                    // gives 0.
                    while (calendar.time < reservation.endDate) {
                        days++
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                    }
                    // UNKNOWN and COMPLETED reservations get no vehicle editing and no add-vehicle
                    // button.
                    val canEdit = reservation.reservationType !in listOf(
                        Address.ReservationType.UNKNOWN,
                        Address.ReservationType.COMPLETED
                    )
                    // In the per-day price, if digitsOnly turns the tariff price into "1500" and
                    // days is 3, bold is "500". The division is on integers, and the value is
                    // empty when days is 0 or the price does not parse.
                    val data = ParkingUiState.Data(
                        number = reservation.number,
                        period = ParkingUiState.Data.Period(
                            tariffId = TariffCodeMapper.toTariffId(reservation.reservationType),
                            groupId = TariffCodeMapper.toGroupId(reservation.reservationType),
                            title = "с " +
                                    DateFormats.getDateTimeFormat().format(reservation.startDate) +
                                    " до ",
                            titleBold = DateFormats.getDateTimeFormat().format(reservation.endDate)
                        ),
                        location = reservation.contact?.let {
                            LocationModel(it.name, it.organization)
                        },
                        document = reservation.document,
                        info = listOf(
                            ParkingUiState.Data.Payment.Tariff(
                                title = reservation.tariffTitle ?: "",
                                subtitle = reservation.tariffPrice ?: "",
                            ),
                            ParkingUiState.Data.Payment.Sum(
                                title = mn.format(reservation.startDate),
                                subtitle = "($days д)",
                                // Price per day
                                bold = reservation.tariffPrice?.digitsOnly()
                                    ?.toIntOrNull()
                                    ?.takeIf { days > 0 }
                                    ?.let { (it / days).toString() }
                                    ?: ""
                            ),
                            ParkingUiState.Data.Payment.Paid(
                                title = reservation.paidSum ?: "0",
                                paid = !reservation.unpaid
                            )
                        ),
                        vehicles = reservation.rates.map { rate ->
                            ParkingUiState.Data.Vehicle(
                                text = "${rate.brand} ${rate.model}, ${rate.details ?: ""}"
                                    .trim(' ', ','),
                                vin = rate.vin,
                                carNumber = rate.plate?.let(String::parseCarNumber),
                                canEdit = canEdit,
                            )
                        },
                        client = reservation.clientInfo?.let { client ->
                            ParkingUiState.Data.Client(
                                name = client.name,
                                icon = client.icon,
                                phone = client.phone.formatPhone()
                            )
                        },
                        tooltip = if (reservation.unpaid) "Задолженность" else "Оплачен полностью",
                        addVehicleButton = reservation.rates.size == 1 && canEdit,
                        prolongButton = reservation.showProlongButton,
                        copyButton = reservation.showCopyButton,
                    )
                    // Title, data and the cleared loading flag are written in one update, so the
                    // screen never shows new data while still loading.
                    state.update {
                        it.copy(title = title, loading = false, data = data)
                    }
                }
            }
        }
    }

    fun onCopyClick() {
        val client = item?.clientInfo ?: return
        state.update {
            it.copy(
                showCopyPopup = true,
                event = throttleEvent(ParkingUiState.Event.CopyToClipboard(client.name + " " + client.phone.formatPhone()))
            )
        }
        // Each click starts its own one-second timer that hides the popup, so a timer from an
        // earlier click can hide the popup shown by a later one.
        viewModelScope.launch {
            delay(1000)
            state.update {
                it.copy(showCopyPopup = false)
            }
        }
    }

    /**
     * Closes any dialog as it navigates, so the dialog is not shown again when the screen returns.
     */
    fun onBackClick() {
        state.update {
            it.copy(
                dialog = null,
                event = throttleEvent(ParkingUiState.Event.NavigateBack)
            )
        }
    }

    fun onSaveClick(form: Address.ClientInfo) {
        viewModelScope.launch {
            // The icon upload is awaited before the contact is built. If there is no icon, or
            // every attempt fails, the contact gets a null icon.
            val icon = form.icon?.let { icon ->
                async {
                    when (val result = executeWithRetry(3) { iconRepository.saveIcon(icon) }) {
                        is RequestResult.SuccessResult -> result.data.iconBytes()
                        else -> null
                    }
                }.await()
            }
            // Keeps the first two space-separated words of the name in swapped order, so "A B C"
            // becomes "B A". The phone is taken to be digits without the country code.
            val contact = Contact(
                name = form.name.split(" ").take(2).reversed().joinToString(" "),
                mobile = "+7${form.phone}",
                icon = icon,
            )
            state.update {
                it.copy(
                    dialog = null,
                    event = throttleEvent(ParkingUiState.Event.Save(contact)),
                )
            }
        }
    }

    /**
     * Saves the client data from the loaded reservation unchanged; does nothing if no reservation
     * or client is loaded.
     */
    fun onSaveClick() {
        item?.clientInfo?.let(::onSaveClick)
    }

    fun dismissDialog() {
        state.update { it.copy(dialog = null) }
    }

    /**
     * Builds the event from the loaded reservation and closes any dialog in the same update.
     */
    private fun emit(event: (Address) -> ParkingUiState.Event) {
        val current = item ?: return
        state.update { it.copy(dialog = null, event = throttleEvent(event(current))) }
    }

    fun onAddVehicleClick() = emit { ParkingUiState.Event.EditVehicle(it.id, null) }

    /**
     * index must lie within the loaded reservation's rates.
     */
    fun onChangeVehicleClick(index: Int) = emit { ParkingUiState.Event.EditVehicle(it.id, it.rates[index].guid) }

    /**
     * Calls use the "+7" prefix, while the WhatsApp link below uses "7" with no plus. With no
     * client, only the prefix is sent.
     */
    fun onPhoneClick() = emit { ParkingUiState.Event.CallPhone("+7" + it.clientInfo?.phone.orEmpty()) }

    fun onSendToWhatsappClick() = emit { ParkingUiState.Event.OpenWhatsApp("7" + it.clientInfo?.phone.orEmpty()) }

    fun onProlongClick() = emit { ParkingUiState.Event.Prolong(it.id) }

    fun onCopyDocumentClick() = emit { ParkingUiState.Event.Copy(it.id) }
}
