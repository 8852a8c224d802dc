package app.addvehicle

import app.navhost.AuthViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.zennetix.ui.vehicle.AddVehicleType

/** Adding a vehicle: the page shown (the VIN or document page, then its decoded data) and the moves between them. */
class AddVehicleViewModel : AuthViewModel() {
    private val mutableState = MutableStateFlow(AddVehicleUIState(showFireworkAnimation = showAnimation))
    val uiState = mutableState.asStateFlow()

    init {
        if (showAnimation) showAnimation = false
    }

    override val animationTag: String get() = "add_vehicle_animation"

    override fun refresh() {
        mutableState.update { it.copy(event = null) }
    }

    /** The first page found a VIN or a document photo: its data is decoded on the next page. */
    fun nextPage(type: AddVehicleType, value: String) {
        mutableState.update { it.copy(page = 1, event = throttleEvent(AddVehicleUIState.Event.NavigateToData(type, value))) }
    }

    fun onBack() {
        mutableState.update { it.copy(page = (it.page - 1).coerceAtLeast(0), event = AddVehicleUIState.Event.NavigateBack) }
    }

    fun onAnimationEnd() {
        mutableState.update { it.copy(showFireworkAnimation = false) }
    }
}
