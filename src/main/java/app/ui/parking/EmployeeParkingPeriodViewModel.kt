/*
 * Drives a screen where an employee picks a parking place and then one of its periods for the
 * client and vehicle named in the route. Construction starts load, which fills the state with
 * client, vehicle and place names and keeps the raw response. Picking a place rebuilds its period
 * list and clears the period choice; onNextClick needs a valid place and a period before it emits
 * NavigateNext. Events share the state flow, and refresh clears them once handled.
 */
package app.ui.parking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.vehicle3.AddressMapper
import app.vehicle3.EmployeeParkingPeriod
import app.domain.ParkingPeriodInfo
import app.domain.ParkingPeriodRepository
import app.client.Client
import app.navhost.AuthViewModel
import androidx.navigation.toRoute
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.common.DateFormats
import app.common.formatPhone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeParkingPeriodViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    /**
     * Client and vehicle ids come from the navigation route and are reused by load and by the
     * NavigateNext event.
     */
    private val args = savedStateHandle.toRoute<EmployeeParkingPeriod>()
    private val repository = ParkingPeriodRepository()
    private val uiState = MutableStateFlow(EmployeeParkingPeriodUIState())

    val state = uiState.asStateFlow()
    /**
     * Raw loaded response, distinct from the selectedPeriod index in the UI state; it stays null
     * until a load succeeds, so the selection handlers do nothing before then.
     */
    private var selectedPeriod: ParkingPeriodInfo? = null

    init {
        load()
    }

    override fun refresh() {
        uiState.update { it.copy(event = null) }
    }

    fun load() {
        // Loading is raised before the coroutine starts, so progress shows immediately; every
        // result branch clears it.
        uiState.update { it.copy(loading = true) }

        viewModelScope.launch {

            // Empty and error results both clear loading; only an error opens a dialog, and
            // closing that dialog leaves the screen.
            when (val result = executeWithRetry(3) { repository.loadPeriod(args.clientId, args.vehicleId) }) {
                is EmptyResult -> uiState.update { it.copy(loading = false) }

                is ErrorResult -> uiState.update { it.copy(loading = false, dialog = EmployeeParkingPeriodUIState.Dialog.Error(result.text)) }

                is SuccessResult -> {
                    val data = result.data

                    val client = Client(
                        name = data.client.name,
                        phone = data.client.phone.formatPhone(),
                        icon = data.client.icon,
                        email = data.client.email
                    )

                    val vehicle = AddressMapper.map(data.vehicle)

                    val parkings = data.parkingPlaces.map { it.name }

                    uiState.update {
                        it.copy(
                            loading = false,
                            client = client,
                            vehicle = vehicle,
                            showData = true,
                            locationItems = parkings
                        )
                    }

                    selectedPeriod = data
                }
            }
        }
    }

    fun onBackClick() {
        uiState.update { it.copy(event = throttleEvent(EmployeeParkingPeriodUIState.Event.Dismissed)) }
    }

    /** A closed error leaves the screen, as there is nothing to choose from. */
    fun dismissDialog() {
        uiState.update {
            // Inside copy, it.dialog is still the previous dialog, so Dismissed is raised only
            // when a dialog was actually open; otherwise any pending event is cleared.
            it.copy(dialog = null, event = if (it.dialog != null) throttleEvent(EmployeeParkingPeriodUIState.Event.Dismissed) else null)
        }
    }

    fun onParkingItemSelected(index: Int) {
        val place = selectedPeriod?.parkingPlaces?.getOrNull(index) ?: return
        // Example: choosing index 1 whose place has two periods yields two rows of title and
        // "begin — end" text, with no period selected (-1).
        uiState.update { state ->
            state.copy(
                selectedLocation = index,
                selectedPeriod = -1,
                periods = place.periods.map { period ->
                    EmployeeParkingPeriodUIState.Period(
                        period.title,
                        DateFormats.getDateTimeFormat().format(period.begin) + " — " + DateFormats.getDateTimeFormat().format(period.end)
                    )
                }
            )
        }
    }

    fun onPeriodItemClick(index: Int) {
        uiState.update { it.copy(selectedPeriod = index) }
    }

    fun onNextClick() {
        val current = state.value
        val place = selectedPeriod?.parkingPlaces?.getOrNull(current.selectedLocation) ?: return
        // -1 means no period has been chosen yet, as set whenever a place is picked.
        if (current.selectedPeriod < 0) return
        uiState.update {
            it.copy(
                event = throttleEvent(
                    EmployeeParkingPeriodUIState.Event.NavigateNext(args.clientId, args.vehicleId, place.guid, current.selectedPeriod)
                )
            )
        }
    }
}
