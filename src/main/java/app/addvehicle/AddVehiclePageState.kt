package app.addvehicle

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One page of adding a vehicle: whether its data lets the user go on, and the Next press the page
 * handles ([event], set by the shared Next button).
 */
data class AddVehiclePageState(
    val isNextEnabled: Boolean = false,
    val photo: Uri? = null,
) {
    val isValid: Boolean get() = isNextEnabled

    var event: Event? by mutableStateOf(null)

    sealed interface Event {
        data object Next : Event
    }
}

typealias AddVehicleState = AddVehiclePageState

/** Runs [action] when the page's Next is pressed. */
@Composable
fun AddVehicleScreen(state: State<AddVehiclePageState>, action: () -> Unit) = PageEventEffect(state, action)
