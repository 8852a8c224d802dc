/*
 * Runs one of eighteen view model callbacks, picked by the index fixed at construction, each on b
 * cast to the type its branch expects. The other constructor arguments go unchanged to l_2. Most
 * branches either call one handler or replace the state flow's value with a copy carrying a
 * wrapped action, looping until h accepts the value read and the new one. Branches 7 and 14 track
 * analytics first, and branch 10 also starts SendMessageCoroutine after its state change.
 */
package app.screens

import A9.l_2
import androidx.lifecycle.S_2
import ui.vehicle.add.CarListAction
import app.vehicle.photos.CarInfoViewModel
import employee.AllEmployeesViewModel
import app.photos.compose.VehicleImagesState
import app.photos.compose.VehicleImagesViewModel
import payment.SuccessPaymentUIState
import payment.SuccessPaymentViewModel
import app.parking.screen.VehicleItemUiState
import app.parking.screen.VehicleItemViewModel
import app.deletepin.PaymentViewModel
import app.vehicle.list.CarListState
import app.vehicle.list.CarListViewModel
import app.calculator.list.ParkingViewModel
import app.pincode.login.PaymentMethodsViewModel
import app.pincode.MessageUiState
import app.pincode.MessageViewModel
import app.pincode.SendMessageCoroutine
import ru.zennetix.base.Analytics
import ru.zennetix.ui.car.CarListVariant
import app.fuel.ClientsUiState
import app.fuel.ClientsViewModel
import app.profile.ProfileViewModel
import app.paging.LoadMode
import app.colleague.EmployeeItemViewModel
import app.profile.settings.ProfileSettingsUiState
import app.profile.settings.ProfileSettingsViewModel
import app.norvatix.ui.ParkingClientUiState
import app.norvatix.ui.ParkingClientViewModel
import app.profile2.SupportViewModel
import app.ui.parking.EmployeeInviteViewModel

// Function references to view model callbacks, dispatched by index.
// State updates retry a compare-and-set on the state flow until it succeeds.
class ViewModelActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : l_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    override fun invoke() {
        // Indices 0 to 16 select their own branch, and every other value, negatives included, ends
        // in EmployeeInviteViewModel.onCloseClick. If b has the wrong type for its branch, the
        // cast throws ClassCastException.
        when (index) {
            0 -> (b as ColleaguesViewModel).load(LoadMode.MORE, false)
            1 -> (b as CarInfoViewModel).onCloseClick()
            2 -> (b as AllEmployeesViewModel).onRetryClick()
            3 -> {
                val flow = (b as VehicleImagesViewModel).state
                do {
                    // The copy is built from the value read on this same pass, so every retry
                    // starts again from a fresh read.
                    val value = flow.value
                } while (!flow.h(value, VehicleImagesState.copy(value as VehicleImagesState, false, false, null, null, null, 0, -1, false, 383)))
            }
            4 -> {
                val viewModel = b as SuccessPaymentViewModel
                val flow = viewModel.state
                do {
                    val value = flow.value
                    // wrapAction is called again on every pass. The new state is built from
                    // scratch with only the Close action, so nothing from the value read survives
                    // except as the first argument to h.
                    val action = viewModel.wrapAction(SuccessPaymentUIState.Action.Close)
                } while (!flow.h(value, SuccessPaymentUIState(action)))
            }
            5 -> {
                val viewModel = b as VehicleItemViewModel
                val flow = viewModel.state
                do {
                    val value = flow.value
                } while (!flow.h(value, VehicleItemUiState.copy(value as VehicleItemUiState, false, null, null, null, viewModel.wrapAction(VehicleItemUiState.Action.Close), false, 47)))
            }
            6 -> {
                b as PaymentViewModel
            }
            7 -> {
                val viewModel = b as CarListViewModel
                // Analytics go out only for the SHOW variant and only when analyticsEvent is not
                // null. The AddCar state update below runs for every variant.
                if (viewModel.args.variant == CarListVariant.SHOW) {
                    val event = viewModel.analyticsEvent
                    if (event != null) {
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        val builder = event.newBuilder()
                        builder.add(CarListAction.ADD)
                        Analytics.send(builder.build())
                    }
                }
                do {
                    val flow = viewModel.state
                    val value = flow.value
                } while (!flow.h(value, CarListState.copy(value as CarListState, false, 0, null, false, null, viewModel.wrapAction(CarListState.Action.AddCar), false, 767)))
            }
            8 -> (b as ParkingViewModel).onRetryClick()
            9 -> {
                b as PaymentMethodsViewModel
            }
            10 -> {
                val viewModel = b as MessageViewModel
                val flow = viewModel.state
                // The copy whose first argument is true is written before the send starts.
                do {
                    val value = flow.value
                } while (!flow.h(value, MessageUiState.copy(value as MessageUiState, true, null, null, null, null, 61)))
                // message is read from flow.value once the loop has finished, then passed with the
                // view model to SendMessageCoroutine.
                val message = (flow.value as MessageUiState).message
                Ua.f_2.e(S_2.a(viewModel), null, SendMessageCoroutine(viewModel, message, null), 3)
            }
            11 -> {
                val viewModel = b as ClientsViewModel
                val flow = viewModel.state
                // This replaces the clients state with a copy carrying a wrapped Close action. The
                // copy is rebuilt from the value read on each pass.
                do {
                    val value = flow.value
                } while (!flow.h(value, ClientsUiState.copy(value as ClientsUiState, null, null, null, viewModel.wrapAction(ClientsUiState.Action.Close), null, 23)))
            }
            12 -> (b as ProfileViewModel).onCloseClick()
            13 -> (b as EmployeeItemViewModel).onCloseClick()
            14 -> {
                val viewModel = b as ProfileSettingsViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The avatar click is tracked on every call, even when isAvatarEditable returns
                // false and the state stays as it was.
                Analytics.trackEvent(Analytics.Event.PROFILE_PERSONA_AVATARKA_CLICK)
                if (viewModel.isAvatarEditable()) {
                    // The EditAvatar(0) action is written only for an editable avatar. Each pass
                    // reads viewModel.state again.
                    do {
                        val flow = viewModel.state
                        val value = flow.value
                    } while (!flow.h(value, ProfileSettingsUiState.copy(value as ProfileSettingsUiState, false, null, null, false, null, null, null, null, null, null, viewModel.wrapAction(ProfileSettingsUiState.Action.EditAvatar(0)), false, 12287)))
                }
            }
            15 -> {
                val viewModel = b as ParkingClientViewModel
                val flow = viewModel.state
                // This replaces the parking client state with a copy carrying a wrapped Close
                // action, retrying from a fresh read each pass until h accepts it.
                do {
                    val value = flow.value
                } while (!flow.h(value, ParkingClientUiState.copy(value as ParkingClientUiState, null, null, null, null, false, viewModel.wrapAction(ParkingClientUiState.Action.Close), false, 191)))
            }
            // Index 16 delegates confirmation to SupportViewModel, and any higher index falls
            // through to the else branch.
            16 -> (b as SupportViewModel).onConfirmClick()
            else -> (b as EmployeeInviteViewModel).onCloseClick()
        }
    }
}
