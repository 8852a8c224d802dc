/*
 * Maps an integer switch index to one fixed UI action on a receiver object. The action might be
 * analytics logging, a state-flow update, or a coroutine launched in the receiver's
 * viewModelScope. Where an action starts async work, the state flow is changed first, then the
 * launch happens. The screen therefore shows loading before the work runs.
 */
package app.news.item

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.archive.ArchiveViewModel
import app.paging.LoadMode
import app.deal.calculator.DealCalculatorState
import app.approval.DealCalculatorViewModel
import app.comment.DealCalculatorDialogViewModel
import app.calculator.list.DealCalculatorListViewModel
import app.colleague.EmployeeItemViewModel
import app.employee.EmployeeListViewModel
import app.header.HeaderState
import app.contract.ui.EmployeeParkingPlaceViewModel
import app.parking.ParkingPlaceState
import app.profile.ProfileSection
import app.profile.ProfileState
import app.profile.ProfileViewModel
import app.profile.settings.ProfileSettingsUiState
import app.profile.settings.ProfileSettingsViewModel
import app.util.vibrateShort
import app.vehicle.photos.VehicleConfirmationViewModel
import ui.vehicledata.VehicleDataViewModel
import app.photos.compose.VehicleImagesViewModel
import app.vehicle.item.VehicleItemState
import app.parking.screen.VehicleItemViewModel
import app.vehicle.list.VehicleListViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics

// Runs the action bound to the receiver, selected by the switch index.
class ActionRouter(private val switchIndex: Int, private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        // Each branch casts receiver unchecked to the type that index expects. A receiver of any
        // other type fails at invoke time. Any index outside 0..16, including negatives, falls to
        // the else branch.
        when (switchIndex) {
            0 -> {
                val callback = receiver as VehicleChangeCallback
                val item = callback.vehicle
                if (item != null) {
                    // The shared Analytics instance is created lazily here, before any logging
                    // call. The same guard is repeated before each branch that logs.
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    // The click is logged with the item id even when there is no link to open
                    // below.
                    Analytics.logEvent(
                        Analytics.Event.Detailed(
                            Analytics.Event.Detailed.Detail.Click(Analytics.Event.Detailed.Detail.Click.Kind.ACTION, item.id)
                        )
                    )
                    // A link opens only when the image text is non-null and not blank.
                    // Whitespace-only text does nothing.
                    item.image?.text?.takeIf { t -> t.isNotBlank() }?.let { callback.openLink(it) }
                }
            }
            1 -> {
                val viewModel = receiver as ArchiveViewModel
                // Loading is set and the old error is cleared before the refresh launches, so a
                // stale error is not shown during reload.
                viewModel.archiveState.update { it.copy(loading = true, error = null) }
                viewModel.viewModelScope.launch { viewModel.refreshArchive() }
            }
            2 -> (receiver as HeaderState).archive.update { it.copy(selectedIndex = 0) }
            3 -> {
                val viewModel = receiver as VehicleConfirmationViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Logs the send click, then marks loading, then starts the confirmation coroutine.
                Analytics.logAction(Analytics.Action.ADDCAR_DOUBLE_OWNER_SEND_CLICK)
                viewModel.state.update { it.copy(loading = true) }
                viewModel.viewModelScope.launch { viewModel.sendConfirmation() }
            }
            4 -> (receiver as VehicleDataViewModel).onNextClick()
            5 -> (receiver as VehicleImagesViewModel).dismissDialog()
            6 -> {
                val viewModel = receiver as VehicleItemViewModel
                // An archived vehicle is archived again directly with no prompt. Otherwise,
                // including a null vehicle, a confirm dialog opens.
                if (viewModel.vehicle?.archived == true) viewModel.archive()
                else viewModel.state.update {
                    // The dialog title is "brand model" trimmed, so a brand "Lada" with an empty
                    // model gives "Lada". Missing info gives an empty title.
                    it.copy(dialog = VehicleItemState.Dialog.Confirm(viewModel.vehicle?.info
                        ?.let { info -> "${info.brand} ${info.model}".trim() }.orEmpty()))
                }
            }
            7 -> {
                val viewModel = receiver as DealCalculatorDialogViewModel
                viewModel.loading.update { it.copy(loading = true) }
                viewModel.viewModelScope.launch { viewModel.openCalculator() }
            }
            8 -> {
                val viewModel = receiver as DealCalculatorViewModel
                // The sheet comes from openSheet with Main, not from the Main value directly.
                viewModel.state.update { it.copy(sheet = viewModel.openSheet(DealCalculatorState.Sheet.Main)) }
            }
            9 -> (receiver as VehicleListViewModel).state.update { it.copy(showData = false) }
            // Requests the next page of deals, not a reload.
            10 -> (receiver as DealCalculatorListViewModel).loadDeals(LoadMode.MORE)
            11 -> {
                val viewModel = receiver as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The builder is tagged with the EXIT section and sent. Its built event is then
                // also logged before the logout dialog is shown.
                val builder = viewModel.screenTracker.track()
                builder.section(ProfileSection.EXIT)
                builder.send()
                Analytics.logEvent(builder.build())
                viewModel.state.update { it.copy(dialog = ProfileState.Dialog.Logout) }
            }
            12 -> (receiver as ProfileViewModel).toggleBonusExpanded(true)
            13 -> (receiver as EmployeeListViewModel).state.update { it.copy(loading = false) }
            14 -> {
                val viewModel = receiver as EmployeeItemViewModel
                val employee = viewModel.employee
                // Acts only when an employee exists and favorite is false or null. An
                // already-favorite employee is left alone.
                if (employee != null && employee.favorite != true) {
                    viewModel.stateFlow.update { it.copy(loading = true) }
                    viewModel.viewModelScope.launch { viewModel.toggleFavorite(employee) }
                }
            }
            15 -> (receiver as Context).vibrateShort()
            16 -> {
                val viewModel = receiver as ProfileSettingsViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.logAction(Analytics.Action.PROFILE_DELETEACC_CLICK)
                viewModel.uiStateFlow.update { it.copy(dialog = ProfileSettingsUiState.Dialog.DeleteUser) }
            }
            else -> {
                // Clears the dialog every time. A sheet is restored only when the closing dialog
                // was Main, otherwise the sheet becomes null.
                val viewModel = receiver as EmployeeParkingPlaceViewModel
                viewModel.state.update {
                    it.copy(
                        sheet = if (it.dialog is ParkingPlaceState.Dialog.Main)
                            viewModel.restoreSheet(ParkingPlaceState.Sheet.Main) as ParkingPlaceState.Sheet.Main
                        else null,
                        dialog = null
                    )
                }
            }
        }
    }
}
