/*
 * Runs one of sixteen screen callbacks, chosen by the index fixed at construction, each on b cast
 * to the view model type its branch expects. The remaining constructor arguments go unchanged to
 * l_2. Some branches call a single handler. Others first send an analytics event and then replace
 * the state flow's value with a copy that carries a wrapped action, looping until h accepts the
 * value read and its copy.
 */
package app.screens

import A9.l_2
import app.vehicle.photos.CarInfoViewModel
import ui.vehicledata.CarServicesViewModel
import employee.AllEmployeesViewModel
import app.photos.compose.VehicleImagesViewModel
import app.parking.screen.VehicleItemAction
import app.parking.screen.VehicleItemUiState
import app.parking.screen.VehicleItemViewModel
import app.deletepin.PaymentUiState
import app.deletepin.PaymentViewModel
import app.pincode.login.PaymentMethodsViewModel
import ru.zennetix.base.Analytics
import app.profile.ProfileAction
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.paging.LoadMode
import app.colleague.EmployeeEditUiState
import app.colleague.EmployeeEditViewModel
import app.colleague.EmployeeItemViewModel
import app.profile.settings.ProfileSettingsViewModel
import app.norvatix.ui.ParkingClientViewModel

// Function references to screen callbacks, dispatched by index.
// State updates retry a compare-and-set on the state flow until it succeeds.
class ScreenActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : l_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    override fun invoke() {
        // Indices 0 to 14 select their own branch, and any other value, negatives included, ends
        // in ParkingClientViewModel.load with LoadMode.MORE. If b is not of the type a branch
        // casts to, the cast throws ClassCastException.
        when (index) {
            0 -> (b as ColleaguesViewModel).onRetryClick()
            1 -> (b as CarInfoViewModel).onCloseClick()
            2 -> (b as CarServicesViewModel).onCloseClick()
            3 -> {
                val viewModel = b as AllEmployeesViewModel
                // nextPage is cleared before load is called, so the FROM_SCRATCH load starts with
                // no page carried over from earlier loads.
                viewModel.nextPage = null
                viewModel.load(LoadMode.FROM_SCRATCH)
            }
            4 -> (b as VehicleImagesViewModel).onCloseClick()
            5 -> {
                val viewModel = b as VehicleItemViewModel
                // Sets Analytics.instance on first use so that it exists before send runs. The
                // same check appears before each event this class sends.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsEvent.newBuilder()
                builder.add(VehicleItemAction.GALLERY)
                builder.add(VehicleItemAction.EDIT)
                Analytics.send(builder.build())
                // Each pass reads viewModel.state and its value again, so a retry builds the
                // OpenGallery copy from the latest state.
                do {
                    val flow = viewModel.state
                    val value = flow.value
                } while (!flow.h(value, VehicleItemUiState.copy(value as VehicleItemUiState, false, null, null, null, viewModel.wrapAction(VehicleItemUiState.Action.OpenGallery(viewModel.vehicle)), false, 47)))
            }
            6 -> {
                val viewModel = b as VehicleItemViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsEvent.newBuilder()
                builder.add(VehicleItemAction.STO)
                builder.add(VehicleItemAction.RECOMMENDATION)
                // Only this branch marks the builder as a click. It then hands navigation to
                // openRecommendations instead of writing state itself.
                builder.markClick()
                Analytics.send(builder.build())
                viewModel.openRecommendations()
            }
            7 -> {
                // The flow is fetched once, but each pass still reads its current value before
                // building the copy.
                val flow = (b as PaymentViewModel).state
                do {
                    val value = flow.value
                } while (!flow.h(value, PaymentUiState.copy(value as PaymentUiState, false, null, null, null, null, false, 31)))
            }
            8 -> (b as PaymentMethodsViewModel).onConfirmClick()
            9 -> {
                val viewModel = b as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsEvent.newBuilder()
                builder.add(ProfileAction.GARAGE)
                builder.add(ProfileAction.MOTO)
                Analytics.send(builder.build())
                // The analytics event goes out before the loop, so it is sent once however many
                // passes the loop takes.
                do {
                    val flow = viewModel.state
                    val value = flow.value
                } while (!flow.h(
                        value,
                        ProfileUiState.copy(
                            value as ProfileUiState,
                            false,
                            null,
                            viewModel.wrapAction(if (viewModel.motorcycle == null) ProfileUiState.Action.AddMotorcycle else ProfileUiState.Action.OpenMotorcycle(true)),
                            null,
                            false,
                            119
                        )
                    )
                )
            }
            10 -> (b as ProfileViewModel).onCloseClick()
            11 -> {
                val viewModel = b as EmployeeEditViewModel
                val flow = viewModel.state
                // The employee id and the current input are read inside the loop, so a retry
                // confirms with the input from the latest state.
                do {
                    val value = flow.value
                    val current = value as EmployeeEditUiState
                    val employeeId = viewModel.employee.id
                    val input = current.input
                } while (!flow.h(value, EmployeeEditUiState.copy(current, false, null, viewModel.wrapAction(EmployeeEditUiState.Action.Confirm(input, employeeId)), false, null, 59)))
            }
            12 -> (b as EmployeeItemViewModel).onCloseClick()
            13 -> (b as ProfileSettingsViewModel).onPrimaryClick()
            14 -> (b as ProfileSettingsViewModel).onSecondaryClick()
            else -> (b as ParkingClientViewModel).load(LoadMode.MORE)
        }
    }
}
