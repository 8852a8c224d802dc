/*
 * Loads the client named by the route, lists its vehicles for choice, and emits a navigation event
 * carrying the client and the chosen vehicle's id. The whole screen state lives in one
 * MutableStateFlow, exposed read-only as uiState. The vehicle ids are kept apart, in the same
 * order as the displayed vehicle cards, so a selected index can be turned back into an id. load
 * runs once from init and again whenever it is called, for example from a repeat after an error.
 */
package app.equipment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.client.Client
import app.client.VehicleItemModel
import app.common.DisplayedException
import app.common.RequestResult
import app.common.formatPhone
import app.navhost.AuthViewModel
import app.repository.ClientRepositoryImpl
import app.repository.toAddress
import app.vehicle3.EmployeeParkingAddVehicle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The vehicle step of a new parking contract: one of the found client's vehicles is chosen. */
internal class CreditViewModel(savedStateHandle: SavedStateHandle) : AuthViewModel() {
    /**
     * Read once from the EmployeeParkingAddVehicle route arguments; it stays fixed for the view
     * model's lifetime.
     */
    private val clientId = savedStateHandle.toRoute(EmployeeParkingAddVehicle::class).clientId
    /**
     * Reuses ClientRepositoryImpl.instance, creating one and storing it there when it is null.
     */
    private val clients = ClientRepositoryImpl.instance ?: ClientRepositoryImpl().also { ClientRepositoryImpl.instance = it }
    /**
     * Index i here belongs to the vehicle card at index i in data.vehicles; it is filled only on a
     * successful load.
     */
    private var vehicleIds = emptyList<String>()

    private val state = MutableStateFlow(EmployeeParkingAddVehicleUIState())
    val uiState: StateFlow<EmployeeParkingAddVehicleUIState> = state.asStateFlow()

    init {
        load()
    }

    /**
     * Clears the pending event once it has been handled.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    fun load() {
        // Any earlier error dialog is hidden when a new load starts.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            // A lookup that returns null is turned into a thrown DisplayedException inside the
            // block passed to executeWithRetry, with the "client not found" text; an EmptyResult
            // leaves the state unchanged.
            when (val result = executeWithRetry(3) { clients.lookup(clientId) ?: throw DisplayedException("Клиент не найден") }) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> state.update {
                    it.copy(loading = false, dialog = EmployeeParkingAddVehicleUIState.Dialog.Error(result.text))
                }
                is RequestResult.SuccessResult -> {
                    val client = result.data
                    // The ids are taken from the same client.vehicles list as the cards below,
                    // which keeps both lists aligned.
                    vehicleIds = client.vehicles.map { it.id }
                    state.update {
                        it.copy(
                            loading = false,
                            data = EmployeeParkingAddVehicleUIState.Data(
                                Client(client.name, client.phone.formatPhone(), client.icon, client.email),
                                client.vehicles.map { vehicle -> VehicleItemModel(vehicle.toAddress(), true) },
                                -1,
                            )
                        )
                    }
                }
            }
        }
    }

    fun onItemClick(index: Int) {
        // Only the index is stored; while data is null, a click changes nothing.
        state.update { it.copy(data = it.data?.copy(selected = index)) }
    }

    fun onNextClick() {
        // An index of -1 or one past the list gives null from getOrNull, so Next does nothing
        // until a vehicle is chosen. With ids [a, b] and selected 1, the event carries b.
        val vehicleId = vehicleIds.getOrNull(state.value.data?.selected ?: -1) ?: return
        // The NavigateNext event is passed through the base class's throttleEvent before it is
        // stored.
        state.update { it.copy(event = throttleEvent(EmployeeParkingAddVehicleUIState.Event.NavigateNext(clientId, vehicleId))) }
    }

    fun dismissDialog() {
        state.update { it.copy(dialog = null) }
    }
}
