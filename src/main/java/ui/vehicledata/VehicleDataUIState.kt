package ui.vehicledata

import ru.zennetix.ui.vehicle.AddVehicleType

/**
 * The default state is not loading, with no data, an empty mileage, and no pending event or
 * dialog.
 */
data class VehicleDataUIState(
    val loading: Boolean = false,
    val data: Data? = null,
    val mileage: String = "",
    val event: Event? = null,
    val dialog: ResultState? = null
) {
    data class Data(
        val type: String? = null,
        val vin: String = "",
        val model: String = "",
        val year: String? = "",
        val equipment: String = "",
        val transmission: String? = "",
        val drive: String? = "",
        val engine: String? = "",
        val fuel: String? = "",
        val wheel: String? = "",
        val color: String? = "",
        val number: String? = ""
    )

    sealed interface ResultState {
        data object Loading : ResultState
        data object Success : ResultState
        data class Message(val text: String) : ResultState
        data class Error(val text: String) : ResultState
        data class DecodingError(val text: String) : ResultState
        data object DoubleState : ResultState
    }


    sealed interface Event {
        data class NavigateNext(val id: String) : Event
        data object NavigateBack : Event
        /**
         * mileage is an Int here, while the state above keeps it as a String.
         */
        data class NavigateToConfirmation(
            val type: AddVehicleType,
            val value: String,
            val mileage: Int,
            val id: String
        ) : Event
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy. Each copied
     * state computes its own value on first access: the data is decoded, so it can be added.
     */
    val isValid = lazy { data != null }

    val navigationEvent get() = event

}

/** Hands the event to the screen's navigation: on to the photos, back, or to the owner's confirmation. */
fun VehicleDataUIState.Event.navigate(
    navigateNext: (String) -> Unit,
    navigateBack: () -> Unit,
    navigateToConfirmation: (AddVehicleType, String, Int, String) -> Unit,
) = when (this) {
    is VehicleDataUIState.Event.NavigateNext -> navigateNext(id)
    VehicleDataUIState.Event.NavigateBack -> navigateBack()
    is VehicleDataUIState.Event.NavigateToConfirmation -> navigateToConfirmation(type, value, mileage, id)
}
