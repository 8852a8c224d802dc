/*
 * Bundles a dozen unrelated screen actions into one no-argument function object. The constructor
 * fixes an integer case and an untyped receiver, and each call casts the receiver to the view
 * model that case expects and runs that action. Most cases write a new event or flag into the view
 * model's state flow through an atomic update, some first log an analytics event, and one starts a
 * coroutine. Whoever builds an instance must pair the case with the right receiver, because a
 * mismatched receiver makes the cast throw ClassCastException when invoked.
 */
package app.parking.screen

import androidx.lifecycle.viewModelScope
import app.approval.DealCalculatorUiState
import app.approval.DealCalculatorViewModel
import app.calculator.list.DealCalculatorListViewModel
import app.colleague.EmployeeItemViewModel
import app.comment.DealCalculatorDialogState
import app.comment.DealCalculatorDialogViewModel
import app.contract.ui.EmployeeParkingPlaceViewModel
import app.domain.pickStoreLink
import app.paging.LoadMode
import app.profile.ProfileUiState.Event
import app.profile.ProfileViewModel
import app.profile.ScreenSection
import app.profile.settings.ProfileSettingsViewModel
import app.settings.AppSettingsViewModel
import app.ui3.EmployeeRatingRowModel
import app.update.ui.NewVersionUiState.NewVersionEvent
import app.update.ui.VersionViewModel
import app.vehicle.events.ActionHandlerType
import app.vehicle.list.VehicleListUiState
import app.vehicle.list.VehicleListViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.ui.car.CarListVariant

// Runs the view-model action selected by caseIndex on the given receiver.
class ArchiveActionDispatcher(
    private val caseIndex: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        // Values 0 through 10 select fixed cases; any other integer, including a negative one,
        // falls through to the parking-place load at the end.
        when (caseIndex) {
            0 -> {
                val vm = receiver as VehicleItemViewModel
                // Only the firework animation flag is turned off; every other state field is
                // copied unchanged.
                vm.state.update { state ->
                    state.copy(
                        showFireworkAnimation = false
                    )
                }
            }
            1 -> {
                val vm = receiver as DealCalculatorDialogViewModel
                vm.uiState.update { state ->
                    val message = state.dialog
                    // Back navigation is requested only when the open dialog is a Message2 whose
                    // navigateBack flag is set; for any other dialog, or none, the event becomes
                    // null.
                    val navigateBack = message is DealCalculatorDialogState.DialogMessage.Message2 && message.navigateBack
                    // The dialog is cleared to null in both branches, so the action always
                    // dismisses it.
                    state.copy(
                        event = if (navigateBack) {
                            vm.event(DealCalculatorDialogState.DialogEvent.NavigateBack)
                        } else null,
                        dialog = null
                    )
                }
            }
            2 -> {
                val vm = receiver as DealCalculatorViewModel
                vm.state.update { state ->
                    state.copy(
                        event = vm.event(DealCalculatorUiState.UiEvent.NavigateToComment(vm.dealId, true))
                    )
                }
            }
            3 -> {
                val vm = receiver as VehicleListViewModel
                // Analytics is logged only for the SHOW variant and only when an event builder
                // exists, but navigation to the archive is emitted for every variant.
                if (vm.args.variant == CarListVariant.SHOW) {
                    val eventBuilder = vm.eventBuilder
                    if (eventBuilder != null) {
                        // Creates the shared Analytics instance on first use before logging; cases
                        // 6 and 7 repeat the same check.
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        val builder = eventBuilder.newBuilder()
                        // The ARCHIVE handler type is added as a parameter before the event is
                        // built and logged.
                        builder.addParam(ActionHandlerType.ARCHIVE)
                        Analytics.log(builder.build())
                    }
                }
                vm.state.update {
                    it.copy(
                        event = vm.event(VehicleListUiState.Event.NavigateToArchive)
                    )
                }
            }
            4 -> {
                val vm = receiver as DealCalculatorListViewModel
                vm.load(LoadMode.REFRESH)
            }
            5 -> {
                val vm = receiver as VersionViewModel
                vm.state.update { state ->
                    state.copy(
                        event = vm.event(NewVersionEvent.OpenMarketPage(pickStoreLink(vm.link)))
                    )
                }
            }
            6 -> {
                val vm = receiver as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Logs the VERSION screen section, then emits a link event built from vm.bonuses
                // through pickStoreLink.
                val builder = vm.screenTracker.newBuilder()
                builder.addParam(ScreenSection.VERSION)
                Analytics.log(builder.build())
                vm.uiState.update { state ->
                    state.copy(
                        event = vm.event(Event.HandleLink(pickStoreLink(vm.bonuses)))
                    )
                }
            }
            7 -> {
                val vm = receiver as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = vm.screenTracker.newBuilder()
                // Differs from case 6 only in logging the ACCOUNT section and in navigating to
                // profile settings instead of opening a link.
                builder.addParam(ScreenSection.ACCOUNT)
                Analytics.log(builder.build())
                vm.uiState.update { state ->
                    state.copy(
                        event = vm.event(Event.NavigateToProfileSettings)
                    )
                }
            }
            8 -> {
                val vm = receiver as AppSettingsViewModel
                vm.dismissDialog()
            }
            9 -> {
                val vm = receiver as EmployeeItemViewModel
                val contact = vm.employee
                // Only a known employee who is not already a favourite is added; because the test
                // is != true, a null from isFavorite() counts as not favourite.
                if (contact != null && contact.isFavorite() != true) {
                    vm.stateFlow.update { currentState ->
                        val currentData = currentState.data
                        // When no data is loaded yet, data stays null and only the loading flag
                        // changes.
                        val updatedData = if (currentData != null) {
                            // The rating row keeps its rating and send-button flag, and only its
                            // middle flag is recomputed: rating 0 gives true, rating 3 gives
                            // false.
                            val isZero = contact.rating() == 0
                            val prev = currentData.ratingRowModel
                            currentData.copy(
                                ratingRowModel = EmployeeRatingRowModel(prev.rating, isZero, prev.showSendButton)
                            )
                        } else null
                        // loading is set to true before the favourite request is launched.
                        currentState.copy(
                            loading = true,
                            data = updatedData
                        )
                    }
                    // addToFavorites runs in viewModelScope, so it is cancelled when the view
                    // model is cleared; the state update above is already applied when it starts.
                    vm.viewModelScope.launch {
                        vm.addToFavorites(contact)
                    }
                }
            }
            10 -> {
                val vm = receiver as ProfileSettingsViewModel
                vm.onProfileNameClick()
            }
            else -> {
                // This fallback for every unmatched caseIndex loads the employee parking place.
                val vm = receiver as EmployeeParkingPlaceViewModel
                vm.load()
            }
        }
    }
}
