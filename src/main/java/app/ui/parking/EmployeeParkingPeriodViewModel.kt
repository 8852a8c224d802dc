package app.ui.parking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.vehicle3.AddressMapper
import app.vehicle3.EmployeeParkingPeriod
import app.domain.ParkingPeriodInfo
import app.domain.ParkingPeriodRepository
import app.client.Client
import app.navhost.AuthViewModel
import app.navigation.fromSavedState
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.common.formatPhone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Screen args are read once from saved state, so clientId and vehicleId stay fixed for this view
 * model's lifetime.
 */
class EmployeeParkingPeriodViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    private val args = savedStateHandle.fromSavedState<EmployeeParkingPeriod>()
    private val repository = ParkingPeriodRepository()
    private val uiState = MutableStateFlow(EmployeeParkingPeriodUiState())

    val state = uiState.asStateFlow()
    private var selectedPeriod: ParkingPeriodInfo? = null

    init {
        load()
    }

    override fun refresh() {
        // Only clears the pending event; nothing is reloaded, which is what load() is for.
        uiState.update { it.copy(event = null) }
    }

    fun load() {
        // Loading is raised before the coroutine starts, so progress shows immediately; only the
        // error and success branches clear it.
        uiState.update { it.copy(loading = true) }

        viewModelScope.launch {

            when (val result = executeRequest(3) { repository.loadPeriod(args.clientId, args.vehicleId) }) {
                is EmptyResult -> Unit

                is ErrorResult -> uiState.update { it.copy(loading = false, dialog = EmployeeParkingPeriodUiState.Dialog2.ErrorDialog(result.text)) }

                is SuccessResult -> {
                    val data = result.data

                    val client = Client(
                        name = data.client.name,
                        phone = data.client.phone.formatPhone(),
                        image = data.client.icon,
                        email = data.client.email
                    )

                    val vehicle = AddressMapper.map(data.vehicle)

                    // Only the place names reach the UI, in the order received.
                    val parkings = data.parkingPlaces.map { it.name }

                    uiState.update {
                        it.copy(
                            loading = false,
                            client = client,
                            vehicle = vehicle,
                            showData = 0,
                            locationItems = parkings
                        )
                    }

                    // Set only on success, so after a failed reload it still holds the last period
                    // that loaded.
                    selectedPeriod = data
                }
            }
        }
    }
}
