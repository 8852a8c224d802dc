/*
 * Packs many small UI callbacks into one class: an integer kind picks the action and an untyped
 * receiver supplies the object it acts on. On each invoke the receiver is cast to the type that
 * kind expects, so a kind paired with the wrong receiver throws ClassCastException only when the
 * callback fires, not when it is built. Some branches log an analytics event before acting.
 * Several others set a one-shot event or dialog by copying the view model's state inside a flow
 * update.
 */
package app.photos.compose

import android.content.Context
import app.calculator.list.DealCalculatorListViewModel
import app.colleague.BirthdayDialogViewModel
import app.colleague.EmployeeItemState
import app.colleague.EmployeeItemViewModel
import app.common.IntentUtils
import app.common.parsePhone
import app.norvatix.ui.ParkingClientViewModel
import app.fuel.GasStationListViewModel
import app.lambda.EmployeeListState
import ru.zennetix.base.Analytics
import app.paging.LoadMode
import app.parking.screen.EmployeeParkingPlaceState
import app.contract.ui.EmployeeParkingPlaceViewModel
import app.parking.screen.VSection
import app.parking.screen.VehicleItemViewModel
import app.profile.ProfileScreenSection
import app.profile.ProfileState
import app.profile.ProfileViewModel
import app.profile.settings.ProfileSettingsState
import app.profile.settings.ProfileSettingsViewModel
import app.profile2.EditProfileDataViewModel
import kotlinx.coroutines.flow.update

private class DelegatedAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 14 each have their own branch. Any other value, negative ones included, falls
        // through to the parking place close action.
        when (kind) {
            0 -> (receiver as VehicleImagesViewModel).load()

            1 -> (receiver as VehicleItemViewModel).let { viewModel ->
                Analytics.instance = Analytics.instance ?: Analytics()
                Analytics.send(
                    viewModel.eventBuilder.newBuilder()
                        .add(VSection.STO)
                        .add(VSection.INTERVAL)
                        .end()
                        .build()
                )
                viewModel.load()
            }

            2 -> (receiver as DealCalculatorListViewModel).load()

            3 -> IntentUtils.vibrateShort(receiver as Context)

            // Clears statuses before the FROM_SCRATCH load so the new load starts without them;
            // apply returns the same state object, so load runs on it.
            4 -> (receiver as EmployeeListState).apply { statuses = null }.load(LoadMode.FROM_SCRATCH)

            5 -> IntentUtils.vibrateShort(receiver as Context)

            6 -> (receiver as GasStationListViewModel)
                .load(LoadMode.FROM_SCRATCH)

            7 -> (receiver as ProfileViewModel).let { viewModel ->
                Analytics.instance = Analytics.instance ?: Analytics()
                Analytics.send(
                    viewModel.screenTracker.newBuilder()
                        .add(ProfileScreenSection.GARAGE)
                        .add(ProfileScreenSection.AUTO)
                        .build()
                )
                // Sets the event inside update, so the copy applies to the latest state:
                // AddVehicle is chosen when vehicle is null, otherwise OpenVehicle(false).
                viewModel.state.update {
                    it.copy(
                        event = viewModel.event(
                            if (viewModel.vehicle == null) ProfileState.Event.AddVehicle
                            else ProfileState.Event.OpenVehicle(false)
                        )
                    )
                }
            }

            8 -> (receiver as ProfileViewModel).toggleBonusExpanded()
            9 -> (receiver as BirthdayDialogViewModel).load()
            10 -> (receiver as EmployeeItemViewModel).run {
                // Does nothing when no employee is set; otherwise one update closes the dialog and
                // emits SetRating with that employee and the current rating.
                employee?.let { current ->
                    state.update {
                        it.copy(
                            dialog = null,
                            event = event(EmployeeItemState.Event.SetRating(current, rating)),
                        )
                    }
                }
            }

            11 -> (receiver as ProfileSettingsViewModel).refresh()

            12 -> (receiver as ProfileSettingsViewModel).let { viewModel ->
                Analytics.instance = Analytics.instance ?: Analytics()
                Analytics.track(Analytics.Event.PROFILE_PERSONA_CONTACTS_CLICK)
                // The click is tracked even when the profile is not loaded, but the Contacts
                // dialog opens only after loading; a missing phone or email becomes an empty
                // string.
                if (viewModel.isProfileLoaded()) {
                    viewModel.state.update {
                        it.copy(
                            dialog = ProfileSettingsState.Dialog.Contacts(
                                phone = viewModel.profile?.phone?.parsePhone().orEmpty(),
                                email = viewModel.profile?.email.orEmpty(),
                            )
                        )
                    }
                }
            }

            13 -> (receiver as ParkingClientViewModel).run {
                // Copies the field's current text into searchQuery first, so the fresh search uses
                // what is typed now.
                searchQuery = searchField.state.value.text
                search(LoadMode.FROM_SCRATCH)
            }

            14 -> (receiver as EditProfileDataViewModel).clearDialog()

            else -> (receiver as EmployeeParkingPlaceViewModel).run {
                // Only the event changes; the rest of the state is kept by copy.
                state.update { it.copy(event = event(EmployeeParkingPlaceState.Event.Close)) }
            }
        }
    }
}
