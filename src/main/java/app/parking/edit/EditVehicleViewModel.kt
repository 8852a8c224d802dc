/*
 * Lets the user pick a priced vehicle option for an entrance and either register it or replace an
 * existing vehicle. The init block loads the options; onItemClick stores the chosen index;
 * onNextClick sends that choice to the repository. Both requests go through executeWithRetry, and
 * each result becomes a loading flag, a dialog or an event in uiState. onNextClick indexes into
 * vehicles, which load fills, so selecting does nothing until a load has succeeded.
 */
package app.parking.edit

import app.client.Vehicle
import app.client.VehicleItemModel
import app.common.RequestResult
import app.domain.Address
import app.domain.ParkingRepository
import app.navhost.AuthViewModel
import androidx.navigation.toRoute
import app.repository.ParkingRepositoryImpl
import app.vehicle3.EmployeeParkingVehicleEditing
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditVehicleViewModel(
	savedStateHandle: SavedStateHandle
) : AuthViewModel() {
	/**
	 * A null vehicleId means adding a vehicle, and a non-null one means replacing it; both the
	 * title and the choice of repository call depend on this.
	 */
	private val navArgs: EmployeeParkingVehicleEditing =
		savedStateHandle.toRoute(EmployeeParkingVehicleEditing::class)
	private val repository: ParkingRepository = ParkingRepositoryImpl.instance
	private val uiState =
		MutableStateFlow(
			EmployeeParkingEditVehicleUIState(
				title = if (navArgs.vehicleId == null) "Добавить технику" else "Замена техники"
			)
		)
	val state = uiState.asStateFlow()
	
	/**
	 * Raw items kept in the same order as state items, so a UI position indexes both lists; it
	 * stays empty until a load succeeds.
	 */
	private var vehicles = emptyList<Address.PriceItem>()
	
	init {
		load()
	}
	
	override fun refresh() {
		uiState.update {
			it.copy(event = null)
		}
	}
	
	fun dismissDialog() {
		uiState.update {
			it.copy(
				dialog = null,
				// closing an error dialog also leaves the screen
				event = if (it.dialog is EmployeeParkingEditVehicleUIState.DialogState.Error) {
					throttleEvent(EmployeeParkingEditVehicleUIState.EditVehicleEvent.Dismiss)
				} else {
					null
				}
			)
		}
	}
	
	fun load() {
		uiState.update {
			it.copy(loading = true, dialog = null)
		}
		viewModelScope.launch {
			val prices =
				executeWithRetry(3) {
					repository.getPrices(navArgs.id)
				}
			when (prices) {
				is RequestResult.EmptyResult -> {
					uiState.update {
						it.copy(loading = false)
					}
				}
				
				is RequestResult.ErrorResult -> {
					val message = prices.text
					uiState.update {
						it.copy(
							loading = false,
							dialog = EmployeeParkingEditVehicleUIState.DialogState.Error(message)
						)
					}
				}
				
				is RequestResult.SuccessResult -> {
					vehicles = prices.data
					uiState.update {
						it.copy(
							loading = false,
							items = vehicles.map { vehicle ->
								val isEnabled = vehicle.enabled
								val rate = vehicle.rate
								val building = rate.building.orEmpty()
								// Trimming drops separators left by empty parts: city "A", street
								// "B" and building "" give "A B, ", which becomes "A B".
								val address = rate.run {
									("$city $street, $building")
										.trim(' ', ',')
								}
								val number = rate.number
								val icon = rate.icon
								val model =
									VehicleItemModel(
										vehicle = Vehicle(icon, address, number),
										enabled = isEnabled
									)
								model
							}
						)
					}
				}
			}
		}
	}
	
	fun onNextClick(position: Int) {
		// An out-of-range position, such as a selectedItem that was never set to a valid index,
		// returns without changing state.
		val vehicle =
			vehicles.getOrNull(position)
				?: return
		uiState.update {
			it.copy(
				loading = true,
				dialog = null,
				event = null,
			)
		}
		viewModelScope.launch {
			val parking =
				executeWithRetry(3) {
					val vehicleId = navArgs.vehicleId
					val entranceId = navArgs.id
					// A null clientName is sent as an empty string.
					val area = vehicle.rate.clientName.orEmpty()
					if (vehicleId == null) {
						repository.registerClient(entranceId, area)
					} else {
						repository.updateClient(entranceId, vehicleId, area)
					}
				}
			when (parking) {
				is RequestResult.EmptyResult -> {
					uiState.update {
						it.copy(loading = false)
					}
				}
				
				is RequestResult.ErrorResult -> {
					val message = parking.text
					uiState.update {
						it.copy(
							loading = false,
							dialog = EmployeeParkingEditVehicleUIState.DialogState.Message(message)
						)
					}
				}
				
				is RequestResult.SuccessResult -> {
					uiState.update {
						it.copy(
							loading = false,
							event = throttleEvent(EmployeeParkingEditVehicleUIState.EditVehicleEvent.Complete)
						)
					}
				}
			}
		}
	}

	fun onItemClick(index: Int) {
		uiState.update { it.copy(selectedItem = index) }
	}

	/**
	 * Uses whatever index onItemClick last stored in state.
	 */
	fun onNextClick() = onNextClick(state.value.selectedItem)
}
