package app.addvehicle

import app.ui.registration.NextButtonModel
import ru.zennetix.ui.vehicle.AddVehicleType

/**
 * An UI state for adding a vehicle
 *
 * @param showFireworkAnimation defines visibility of the fireworks animation
 * @param page defines current page number
 * @param event an event on the state
 * @param nextButtonModel a model of the next button
 */
data class AddVehicleUIState(
    val showFireworkAnimation: Boolean = false,
    val page: Int = 0,
    val event: Event? = null,
    val nextButtonModel: NextButtonModel = NextButtonModel(),
) {

    /**
     * Represents an UI event in a state
     */
    sealed interface Event {

        /**
         * Represents an event of navigating back
         */
        data object NavigateBack : Event

        /**
         * Represents an event of data send (for screen changing)
         *
         * @param type vehicle type
         * @param value the entered value
         */
        data class NavigateToData(val type: AddVehicleType, val value: String): Event
    }
}
