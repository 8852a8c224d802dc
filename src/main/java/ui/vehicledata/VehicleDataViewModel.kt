/*
 * Runs the second step of adding a vehicle. On creation it looks up the vehicle's details by VIN
 * or from a recognized registration document, as the restored arguments decide, and publishes them
 * through a single state flow. The user then enters a mileage and confirms, which sends a second
 * request whose outcome becomes a dialog in the state. Closing a dialog turns it into a navigation
 * event, and refresh clears that event. The id field carries the record id from the first request
 * (document path) or the second request into navigation.
 */
package ui.vehicledata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LazyDependencies
import app.common.RequestResult
import app.common.nullIfBlank
import app.domain.ParkingApi
import app.holder.GsonUtils as ArgsUtils
import app.navhost.AuthViewModel
import app.repository.RemoteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.ui.vehicle.AddVehicleType
import ui.vehicle.add.AddVehicleData
import ui.vehicledata.VehicleDataUIState.ResultState
import java.util.Locale

class VehicleDataViewModel(
    savedStateHandle: SavedStateHandle,
) : AuthViewModel() {

    /**
     * The arguments come from the saved state, so args.type chooses which repository calls both
     * fetch and onNextClick make, and args.value is what those calls send.
     */
    private val args: AddVehicleData = ArgsUtils.restore(savedStateHandle, AddVehicleData::class)

    private val _uiState = MutableStateFlow(VehicleDataUIState())
    val uiState: StateFlow<VehicleDataUIState> = _uiState.asStateFlow()

    // Shared repository instance, created on first use
    private val repository: ParkingApi = RemoteRepository.instance
        ?: RemoteRepository().also { RemoteRepository.instance = it }
    /**
     * Stays empty on the VIN path until onNextClick succeeds. On the document path it is set first
     * by fetch, then overwritten by onNextClick's result.
     */
    private var id = ""

    init {
        // Analytics is created on first use here and in the other handlers, before anything is
        // logged.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.log(Analytics.ArchiveEvent.ADDCAR_STEP2)
        fetch()
    }

    override fun refresh() {
        // Only the pending event is cleared; data, dialog and mileage stay as they are.
        _uiState.update { state ->
            state.copy(event = null)
        }
    }

    fun onDialogClose() {
        _uiState.update { state ->
            if (state.dialog == ResultState.DoubleState) {
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.log(Analytics.ArchiveEvent.ADDCAR_DOUBLE_CLOSE_CLICK)
            }
            state.copy(
                event = when (state.dialog) {
                    is ResultState.DecodingError -> VehicleDataUIState.Event.NavigateBack
                    is ResultState.Error -> VehicleDataUIState.Event.NavigateBack
                    // Uses id as last set by a successful onNextClick. Message, DoubleState and
                    // Loading dialogs close without producing an event.
                    ResultState.Success -> VehicleDataUIState.Event.NavigateNext(id)
                    else -> null
                },
                dialog = null
            )
        }
    }

    private fun fetch() {
        // The Loading dialog is set before the request starts. Success clears it and an error
        // replaces it.
        _uiState.update { it.copy(dialog = ResultState.Loading) }
        viewModelScope.launch {
            when (val result = executeWithRetry(3) {
                when (args.type) {
                    AddVehicleType.DOCUMENT -> repository.sendSms(args.value).also {
                        // A response without an id throws inside the block given to
                        // executeWithRetry, so id is never left empty after a successful document
                        // lookup.
                        id = it.id ?: throw NullPointerException("id is null")
                    }

                    AddVehicleType.VIN -> repository.checkStatus(args.value)
                }
            }) {
                is RequestResult.SuccessResult -> {
                    _uiState.update { state ->
                        result.data.let {
                            // Worked engine example: volume "1598" with power 110 gives 1598/1000
                            // = 1.598, formatted with the German locale as "1,6", then "1,6 / 110
                            // л.с.". With no volume, " / 110 л.с." is trimmed to "110 л.с.". With
                            // neither, the empty string goes through nullIfBlank.
                            state.copy(
                                loading = false,
                                data = VehicleDataUIState.Data(
                                    type = it.type,
                                    vin = it.vin,
                                    model = "${it.brand} ${it.model}",
                                    year = it.year,
                                    transmission = it.transmission,
                                    drive = it.drive,
                                    engine = it.engineVolume?.toFloatOrNull()
                                        ?.let { number ->
                                            String.format(Locale.GERMAN, "%.1f", number / 1000)
                                        }.orEmpty()
                                        .let { engine ->
                                            if (it.enginePower != null) "$engine / ${it.enginePower} л.с."
                                            else engine
                                        }
                                        // drops separators left over when volume or power is missing
                                        .trim { char -> char == ' ' || char == '/' }
                                        .nullIfBlank(),
                                    fuel = it.fuel,
                                    wheel = it.wheel,
                                    color = it.color,
                                    number = it.carNumber?.let { carNumber ->
                                        LazyDependencies.firstDependency.value
                                            .split(carNumber).joinToString(" ")
                                    }
                                ),
                                dialog = null
                            )
                        }
                    }
                }

                is RequestResult.ErrorResult -> {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            dialog = if (result.text.contains("#decoding#")) {
                                // A marker in the error text swaps the server message for a fixed
                                // text that depends on the lookup type. Closing either error
                                // dialog navigates back.
                                ResultState.DecodingError(
                                    when (args.type) {
                                        AddVehicleType.VIN -> "Не найдены данные по Вашему vin-номеру"
                                        AddVehicleType.DOCUMENT -> "Фотография не распознана. Сделайте новую фотографию СТС."
                                    }
                                )
                            } else {
                                ResultState.Error(result.text)
                            }
                        )
                    }
                }

                is RequestResult.EmptyResult -> {}
            }
        }
    }

    fun onNextClick() {
        viewModelScope.launch {
            when (val result =
                executeWithRetry(3) {
                    when (args.type) {
                        // Mileage that is empty or not a whole number, such as "12a", is sent as
                        // 0. The same rule applies on the document path.
                        AddVehicleType.VIN -> repository.fetchPage(
                            vin = args.value,
                            mileage = _uiState.value.mileage.toIntOrNull() ?: 0
                        )

                        AddVehicleType.DOCUMENT -> repository.updateStatus(
                            id = id,
                            mileage = _uiState.value.mileage.toIntOrNull() ?: 0,
                        )
                    }
                }) {
                is RequestResult.SuccessResult -> {
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            dialog = ResultState.Success
                        )
                    }
                    // The returned value replaces id after the Success dialog is set, and
                    // onDialogClose later reads it.
                    id = result.data
                }

                is RequestResult.ErrorResult -> _uiState.update { state ->
                    state.copy(
                        loading = false,
                        dialog = if (result.text.contains("дубл")) {
                            // An error text containing the duplicate substring is logged and shown
                            // as DoubleState, whose close is logged too. Any other text becomes a
                            // plain Message dialog.
                            if (Analytics.instance == null) {
                                Analytics.instance = Analytics()
                            }
                            Analytics.log(Analytics.ArchiveEvent.ADDCAR_DOUBLE)
                            ResultState.DoubleState
                        } else ResultState.Message(result.text)
                    )
                }

                is RequestResult.EmptyResult -> Unit
            }
        }
    }

    /**
     * Returns the same StateFlow as uiState.
     */
    val uiStateLiveData get() = uiState

    /**
     * Reruns the initial lookup, including its Loading dialog and retries.
     */
    fun load() = fetch()

    /**
     * Same as onDialogClose, so the open dialog still decides the navigation event.
     */
    fun dismissDialog() = onDialogClose()

    fun onMileageChanged(mileage: String) {
        _uiState.update { it.copy(mileage = mileage) }
    }

    /**
     * Only logs the event; the state does not change.
     */
    fun onMileageFocused() {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.log(Analytics.ArchiveEvent.ADDCAR_ADDPROBEG_CLICK)
    }

    /** The vehicle is another owner's: the owner is confirmed with photos of its registration document. */
    fun onConfirmationClick() {
        // Closes any dialog and requests confirmation navigation, with the mileage parsed the same
        // way as in onNextClick and the current id.
        _uiState.update {
            it.copy(
                dialog = null,
                event = VehicleDataUIState.Event.NavigateToConfirmation(args.type, args.value, it.mileage.toIntOrNull() ?: 0, id),
            )
        }
    }
}
