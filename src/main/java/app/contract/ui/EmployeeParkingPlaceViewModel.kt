/*
 * Requests parking details for the client, vehicle, location and period given in the navigation
 * arguments, and maps the reply into screen data. It also turns taps into updates of one shared
 * state flow. Loading starts in init, so the arguments must already be in the SavedStateHandle
 * when the view model is created. Every action replaces the state with a copy, so a change never
 * touches fields it does not name.
 */
package app.contract.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.client.Client
import app.common.DateFormats
import app.common.RequestResult
import app.common.formatPhone
import app.domain.MotoCatalogRepositoryImpl
import app.domain.ParkingDetails
import app.navhost.AuthViewModel
import androidx.navigation.toRoute as getArgs
import app.vehicle3.AddressMapper
import app.vehicle3.EmployeeParkingPlace
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeParkingPlaceViewModel(
    savedStateHandle: SavedStateHandle
) : AuthViewModel() {

    /**
     * Decoded through toRoute, imported as getArgs. These ids feed both the repository request and
     * the NavigateNext event.
     */
    private val navArgs: EmployeeParkingPlace = savedStateHandle.getArgs<EmployeeParkingPlace>()

    private val parkingRepository = MotoCatalogRepositoryImpl()
    /**
     * Only this class and its module write the state. The screen reads it through the read-only
     * state below.
     */
    internal val mutableState = MutableStateFlow(EmployeeParkingPlaceUIState())
    val state = mutableState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Clearing dialog means a reload after an error does not keep showing the old message.
        mutableState.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            val result =
                executeWithRetry(3) {
                    // The period from the arguments is sent as tariffId.
                    parkingRepository.getParkingDetails(
                        clientId = navArgs.clientId,
                        vehicleId = navArgs.vehicleId,
                        locationId = navArgs.locationId,
                        tariffId = navArgs.period
                    )
                }
            // An empty result only clears loading. Data keeps its earlier value, which on the
            // first load is null.
            when (result) {
                is RequestResult.EmptyResult -> {
                    mutableState.update { it.copy(loading = false) }
                }
                is RequestResult.ErrorResult -> {
                    // Data is left as it was. After a failed first load it is still null, so
                    // closing this dialog leaves the step.
                    mutableState.update {
                        it.copy(
                            loading = false,
                            dialog = EmployeeParkingPlaceUIState.Dialog.Error(result.text)
                        )
                    }
                }

                is RequestResult.SuccessResult<*> -> {
                    // SuccessResult is matched with a star type, so the payload is cast to
                    // ParkingDetails here.
                    val data = result.data as ParkingDetails
                    mutableState.update {
                        // A fresh Data is built without selectedItem, so any earlier selection is
                        // dropped on reload.
                        it.copy(
                            loading = false,
                            data = EmployeeParkingPlaceUIState.Data(
                                client = Client(
                                    name = data.client.name,
                                    phone = data.client.phone.formatPhone(),
                                    icon = data.client.icon,
                                    email = data.client.email,
                                ),
                                vehicle = AddressMapper.toAddress(data.vehicle),
                                parking = EmployeeParkingPlaceUIState.Data.Parking(
                                    parking = data.parking.name,
                                    periodTitle = data.schedule.title,
                                    periodDescription = "${DateFormats.getDateTimeFormat().format(data.schedule.start)} — ${DateFormats.getDateTimeFormat().format(data.schedule.end)}"
                                ),
                                rates = data.schedule.tariffs.map { tariff ->
                                    EmployeeParkingPlaceUIState.Data.Rate(
                                        tariff = tariff.name,
                                        dayPrice = tariff.dayPrice,
                                        period = SimpleDateFormat(
                                            "MMMM yyyy",
                                            Locale.getDefault()
                                        ).format(data.schedule.start),
                                        periodDays = "(${tariff.days})",
                                        periodPrice = tariff.price,
                                        places = tariff.features.map { feature -> feature.name })
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Sets event to null and leaves data and dialog as they are.
        mutableState.update { it.copy(event = null) }
    }

    fun onBackClick() {
        // The Dismiss event is passed through throttleEvent from AuthViewModel before it is
        // stored.
        mutableState.update { it.copy(event = throttleEvent(EmployeeParkingPlaceUIState.Event.Dismiss)) }
    }

    /** A place of a tariff: the tariff's row and the place's position in it. */
    fun onItemClick(rate: Int, place: Int) {
        // If data is still null, the copy keeps it null, so a tap before loading finishes has no
        // effect. A new tap replaces the earlier pair.
        mutableState.update { it.copy(data = it.data?.copy(selectedItem = Pair(rate, place))) }
    }

    fun onNextClick() {
        // With no data or no selection, this returns without setting any event.
        val (rate, place) = state.value.data?.selectedItem ?: return
        mutableState.update {
            it.copy(
                event = throttleEvent(
                    EmployeeParkingPlaceUIState.Event.NavigateNext(navArgs.clientId, navArgs.vehicleId, navArgs.locationId, navArgs.period, rate, place)
                )
            )
        }
    }

    /** A closed error leaves the step, as there is nothing to choose from. */
    fun dismissDialog() {
        mutableState.update {
            // With data present, any pending event is cleared instead of sending Dismiss.
            it.copy(dialog = null, event = if (it.data == null) throttleEvent(EmployeeParkingPlaceUIState.Event.Dismiss) else null)
        }
    }
}
