package vehicle.photo

import android.net.Uri

/** The VIN / registration document page: what was typed or uploaded, and its one-shot event and dialog. */
data class AddVehicleUiState(
    val vin: String = "",
    val image: String? = null,
    val isLoading: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null,
) {
    /** A VIN has 17 characters. */
    val isVinError: Boolean get() = vin.length > 17

    sealed interface Event {
        data class NavigateNext(val vin: String, val image: Uri?) : Event
        data object RequestImage : Event
    }

    sealed interface Dialog {
        data class Error(val message: String) : Dialog
    }
}
