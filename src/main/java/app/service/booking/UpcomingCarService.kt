package app.service.booking

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.zennetix.domain.ServiceType
import ui.service.ServiceDate

/** The upcoming service visit screen inside its fragment. */
@Composable
fun UpcomingCarService(onClose: (Boolean) -> Unit, onOpenService: (String, String, String) -> Unit, needUpdate: () -> Boolean) =
    BookingScreen(onClose, onOpenService, needUpdate)

/** Leaves the visit: back out of the fragment. */
class CloseScreenAction(private val fragment: UpcomingCarServiceFragment) : (Boolean) -> Unit {
    override fun invoke(needUpdate: Boolean) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** Another date for the visit: the booking's date step for the car (its VIN) and service type, editing the booking. */
class OpenServiceAction(private val navController: NavController) : (String, String, String) -> Unit {
    override fun invoke(vin: String, type: String, bookingId: String) =
        navController.navigate(ServiceDate(ServiceType.fromValue(type.toInt()), vin, "", id = bookingId))
}

/** Whether the visit must be loaded again: the date step sets it when it saved a new date. */
class BackStackEntryAction(private val entry: NavBackStackEntry) : () -> Boolean {
    override fun invoke(): Boolean = entry.savedStateHandle.get<Boolean>("need_update") == true
}
