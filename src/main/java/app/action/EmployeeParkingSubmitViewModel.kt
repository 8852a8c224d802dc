/*
 * Reads route arguments from the SavedStateHandle, then either builds a new parking booking from
 * those arguments or loads an existing one, and maps the result into display data for a submit
 * screen. Everything the screen shows lives in one MutableStateFlow exposed read-only, so loading,
 * data, dialogs and one-shot navigation events change together in copy updates. load runs from
 * init, and onNextClick submits only the record that a successful load stored. Dismissing a dialog
 * clears it and may leave a navigation event in state.
 */
package app.action

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DateFormats
import app.common.RequestResult
import app.common.formatPhone
import app.common.nullIfBlank
import app.domain.BookingRequest
import app.domain.FlowEvent
import app.domain.ParkingCopyDataUseCase
import app.domain.ParkingRepository
import app.client.Client
import app.navhost.AuthViewModel
import androidx.navigation.toRoute
import app.repository.ParkingRepositoryImpl
import app.vehicle3.EmployeeParkingSubmit
import app.vehicle3.translate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeParkingSubmitViewModel(
    savedStateHandle: SavedStateHandle,
) : AuthViewModel() {

    /**
     * Decoded route arguments; whether id is null decides between creating and loading in load.
     */
    private val draftState: EmployeeParkingSubmit = savedStateHandle.toRoute(EmployeeParkingSubmit::class)

    private val uiState: MutableStateFlow<ParkingSubmitState> = MutableStateFlow(ParkingSubmitState())
    val state: StateFlow<ParkingSubmitState> = uiState.asStateFlow()

    /**
     * Clears only the pending event, leaving data, loading and dialog as they are.
     */
    override fun refresh() {
        uiState.update { it.copy(event = null) }
    }

    // Closes the dialog and turns it into the matching navigation event.
    fun refreshErrors() {
        // Only load failures produce ErrorDialog and only submit success produces SuccessDialog; a
        // submit failure shows MessageDialog, which falls to else, so the dialog closes with no
        // event and the user stays on the screen.
        uiState.update { state ->
            val event = state.dialog?.let { dialog ->
                when (dialog) {
                    is ParkingSubmitState.DialogState.ErrorDialog -> ParkingSubmitState.UiEvent.NavigateBackEvent
                    is ParkingSubmitState.DialogState.SuccessDialog -> ParkingSubmitState.UiEvent.NavigateNextEvent
                    else -> null
                }
            }?.let { throttleEvent(it) }

            state.copy(
                event = event,
                dialog = null,
            )
        }
    }

    private val parkingCreator = FlowEvent()
    private val parkingLoader = ParkingCopyDataUseCase()
    private val parkingRepository: ParkingRepository = ParkingRepositoryImpl.instance

    /**
     * Null until load succeeds; a later failed reload keeps the previous value because only the
     * success branch assigns it.
     */
    private var parkingRecord: BookingRequest? = null

    /**
     * Placed after the use-case fields because Kotlin runs initializers in textual order and
     * load's coroutine reads those fields.
     */
    init {
        load()
    }

    fun load() {
        // Clearing the dialog here hides an earlier error when load is called again.
        uiState.update {
            it.copy(
                loading = true,
                dialog = null,
            )
        }

        viewModelScope.launch {
            val result = executeWithRetry(3) {
                // Without an id the parking is built from the route arguments, otherwise it is loaded
                if (draftState.id == null) {
                    // Missing client, vehicle or location ids are passed as empty strings rather
                    // than stopping the request.
                    parkingCreator.createParking(
                        draftState.clientId ?: "",
                        draftState.vehicleId ?: "",
                        draftState.locationId ?: "",
                        draftState.period,
                        draftState.rate,
                        draftState.place,
                    )
                } else {
                    parkingLoader.loadParking(
                        draftState.id,
                        draftState.prolong,
                    )
                }
            }

            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            dialog = ParkingSubmitState.DialogState.ErrorDialog(result.text),
                        )
                    }
                }
                is RequestResult.SuccessResult -> {
                    val value = result.data
                    // period joins both schedule dates with " — ", and durationDays appends " д"
                    // to the day count, so periodDays 30 becomes "30 д"; a blank place name
                    // becomes null.
                    val uiData = ParkingSubmitState.SubmitData(
                        client = Client(
                            name = value.client.name,
                            phone = value.client.phone.formatPhone(),
                            icon = value.client.icon,
                            email = value.client.email,
                        ),
                        vehicle = value.vehicle.translate(),
                        parking = ParkingSubmitState.SubmitData.ParkingInfo(
                            name = value.parking.name,
                            schedule = value.schedule.title,
                            period = DateFormats.dateTimeFormat.format(value.schedule.from) +
                                    " — " + DateFormats.dateTimeFormat.format(value.schedule.to),
                        ),
                        place = ParkingSubmitState.SubmitData.PlaceInfo(
                            tariff = value.tariff.tariff,
                            price = value.tariff.price,
                            dayPrice = value.tariff.dayPrice,
                            durationDays = "${value.tariff.periodDays} д",
                            placeNumber = value.place.name.nullIfBlank(),
                        ),
                    )

                    uiState.update {
                        it.copy(
                            loading = false,
                            data = uiData,
                        )
                    }

                    // Stored after the UI update so onNextClick submits the exact record that is
                    // on screen.
                    parkingRecord = value
                }
            }
        }
    }

    fun onNextClick() {
        uiState.update {
            it.copy(
                loading = true,
                dialog = null,
            )
        }

        viewModelScope.launch {
            val result = executeWithRetry(3) {
                // Copied to a local so the null check smart-casts the mutable property.
                val parking = parkingRecord
                if (parking == null) {
                    throw NullPointerException("parking data is null")
                }

                parkingRepository.submitBooking(parking)
            }


            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> {
                    uiState.update {
                        // MessageDialog is used here so that dismissing it does not navigate away.
                        it.copy(
                            loading = false,
                            dialog = ParkingSubmitState.DialogState.MessageDialog(result.text),
                        )
                    }
                }
                is RequestResult.SuccessResult -> {
                    uiState.update {
                        it.copy(
                            loading = false,
                            dialog = ParkingSubmitState.DialogState.SuccessDialog,
                        )
                    }
                }
            }
        }
    }

    /**
     * Dismissal shares refreshErrors, so closing a dialog by any route yields the same navigation
     * outcome.
     */
    fun dismissDialog() = refreshErrors()

    fun onBackClick() {
        // Sets the back event through throttleEvent without touching the dialog or data.
        uiState.update { it.copy(event = throttleEvent(ParkingSubmitState.UiEvent.NavigateBackEvent)) }
    }
}
