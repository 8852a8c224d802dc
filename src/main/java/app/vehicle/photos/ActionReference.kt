/*
 * Runs one of several view-model actions as a () -> Unit: each instance keeps a kind number and a
 * receiver, and invoke picks the action by kind and casts the receiver to the type that action
 * needs. Some kinds forward to a single method. Others update a view model's mutable state
 * directly, log an analytics route first, or start a coroutine.
 */
package app.vehicle.photos

import androidx.lifecycle.viewModelScope
import app.address.EditAddressDialogViewModel
import app.colleague.EmployeeItemUiState
import app.colleague.EmployeeItemViewModel
import employee.AllEmployeesViewModel
import app.paging.LoadMode
import app.parking.screen.VehicleItemViewModel
import payment.PaymentViewModel
import app.photos.compose.ImagesAction
import app.photos.compose.VehicleImagesUiState
import app.photos.compose.VehicleImagesViewModel
import app.pincode.EnterPinCodeUiState
import app.pincode.EnterPinCodeViewModel
import app.profile.ProfileScreen
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.settings.ProfileSettingsViewModel
import app.settings.AppSettingsViewModel
import app.vehicle.list.VehicleListViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ui.vehicledata.VehicleDataViewModel

/**
 * The kind and the receiver must match, since a receiver of another type makes the cast in invoke
 * throw ClassCastException. Kinds outside 0 to 14, negative ones included, all fall to the last
 * branch and call save on an EventName.
 */
private class ActionReference(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as VehicleConfirmationViewModel).onAddRightImage()
            1 -> (receiver as VehicleDataViewModel).onNextClick()
            2 -> {
                val viewModel = receiver as AllEmployeesViewModel
                // Flips the favourites-only filter in the state, then starts a load from scratch.
                viewModel.mutableState.update {
                    it.copy(favoriteOnly = !it.favoriteOnly)
                }
                viewModel.load(LoadMode.FROM_SCRATCH)
            }
            3 -> {
                val viewModel = receiver as VehicleImagesViewModel
                // Creates the shared Analytics instance on first use, before the static log call.
                if (Analytics.instance == null) Analytics.instance = Analytics()
                // Builds a route from the view model's current route plus the ADD action and logs
                // it before the picker event is set.
                val route = viewModel.route.newBuilder()
                route.add(ImagesAction.ADD)
                Analytics.logRoute(route.build())
                viewModel.mutableState.update {
                    it.copy(event = VehicleImagesUiState.Event.PickImage)
                }
            }
            4 -> (receiver as PaymentViewModel).navigateBack()
            5 -> (receiver as VehicleItemViewModel).onMoreClicked()
            6 -> (receiver as VehicleChangeCallback).changeCar()
            7 -> {
                val viewModel = receiver as VehicleListViewModel
                // Editing is on only while a vehicle is selected. With no selection it turns off.
                viewModel.isEditing = viewModel.selectedVehicle != null
            }
            8 -> (receiver as EnterPinCodeViewModel).mutableState.update {
                it.copy(dialog = EnterPinCodeUiState.Dialog.NewLogin)
            }
            9 -> (receiver as ProfileViewModel).expandBonus()
            10 -> {
                val viewModel = receiver as ProfileViewModel
                if (Analytics.instance == null) Analytics.instance = Analytics()
                // Appends BONUS and then HISTORY, in that order, and logs the route before the
                // wrapped bonus-history event is set.
                val route = viewModel.route.newBuilder()
                route.add(ProfileScreen.BONUS)
                route.add(ProfileScreen.HISTORY)
                Analytics.logRoute(route.build())
                viewModel.mutableState.update {
                    it.copy(event = viewModel.wrapEvent(ProfileUiState.Event.BonusHistory))
                }
            }
            11 -> {
                val viewModel = receiver as AppSettingsViewModel
                // The cache clearing runs in a coroutine in the view model's scope, so invoke
                // returns without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.clearCacheFiles()
                }
            }
            12 -> {
                val viewModel = receiver as EmployeeItemViewModel
                viewModel.mutableState.update {
                    // With no employee or no phone, the details dialog gets an empty string.
                    it.copy(dialog = EmployeeItemUiState.Dialog.Details(viewModel.employee?.phone ?: ""))
                }
            }
            13 -> (receiver as ProfileSettingsViewModel).openEdit()
            14 -> (receiver as EditAddressDialogViewModel).mutableState.update {
                it.copy(suggests = emptyList())
            }
            else -> (receiver as EventName).save()
        }
    }
}
