/*
 * Runs one of twenty-three screen actions per call to invoke, chosen by the caseIndex fixed at
 * construction. Each branch casts b to a specific view model or to Context, then either calls one
 * of its methods or rewrites its _state in a compareAndSet retry loop, often emitting a one-shot
 * event through viewModel.event. Several branches first track an analytics event, creating
 * Analytics.instance if it is still null. Two branches also pass a job object to f_2.e with the
 * view model's viewModelScope after the state update, so the new state is written before that work
 * is handed off.
 */
package app.premium

import Ua.f_2
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bonus2.OnNextClickAction
import app.bonus2.SendBonusViewModel
import app.calculator.list.DealCalculatorListState
import app.calculator.list.DealCalculatorListViewModel
import app.colleague.BirthdayDialogUIState
import app.colleague.BirthdayDialogViewModel
import app.colleague.EmployeeItemViewModel
import app.colleague.OnCopyClickCoroutine
import app.common.IntentUtils
import app.deletepin.DeletePinCodeViewModel
import app.employees.ui.EmployeeMainViewModel
import app.fuel.GasStationListViewModel
import app.news.ui.TestDriveModelListViewModel
import app.paging.LoadMode
import app.parking.screen.VehicleAnalyticsStep
import app.parking.screen.VehicleItemUiState
import app.parking.screen.VehicleItemViewModel
import app.pincode.login.PinCodeLoginViewModel
import app.profile.LogoutRequestJob
import app.profile.ProfileViewModel
import app.profile.ScreenSection
import app.profile.settings.ProfileSettingsViewModel
import app.profile2.EditProfileDataDialogUiState
import app.profile2.EditProfileDataViewModel
import app.screens.NotificationListViewModel
import app.testdrive.TestDriveDateUiState
import app.testdrive.TestDriveDateViewModel
import app.testdrive.upcoming.UpcomingTestDriveViewModel
import app.ui.parking.EmployeeParkingPeriodViewModel
import employee.AllEmployeesViewModel
import insurance.InsuranceVehicle
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import testdrive.AnalyticsStep

/**
 * Constructor arguments reach A9.l_2 in a different order than they arrive here (flags moves ahead
 * of owner and receiver); caseIndex is kept only to pick the branch in invoke.
 */
class DispatchFunction(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) :
    A9.l_2(arity, flags, owner, receiver, name, signature),
    z9.a_2 {
    /**
     * Returns Unit for every case; if b does not have the type a case expects, the cast throws
     * ClassCastException. Any caseIndex outside 0 to 21, including negative ones, falls through to
     * loadBlocks on EmployeeParkingPeriodViewModel.
     */
    override operator fun invoke(): Any {
        when (caseIndex) {
            0 -> (b as EmployeeListState).refresh()
            1 -> {
                val viewModel = b as TestDriveDateViewModel
                // Creates the shared Analytics instance on first use, before the event is built
                // and tracked.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsScreen.newEvent()
                builder.addStep(AnalyticsStep.FINAL)
                builder.tags.add(AnalyticsEvent.Tag.REMIND)
                Analytics.track(builder.build())
                val date = viewModel.selectedDate
                // Read, copy, compareAndSet: if another writer changes _state between the read and
                // the write, compareAndSet fails and the event is rebuilt from the fresh value, so
                // no concurrent update is overwritten.
                do {
                    val _state = viewModel._state
                    val value = _state.value
                    // With no selected date the screen gets DateNotSelected instead of a calendar
                    // entry; the error field is cleared in both outcomes.
                    val calendarEvent = if (date == null) {
                        TestDriveDateUiState.Event.DateNotSelected
                    } else {
                        val model = viewModel.model
                        val title = "Тест драйв ${model.name} в Колесе"
                        val startTime = date.time
                        // the test drive slot lasts 30 minutes
                        val endTime = date.time + 1800000
                        val description = "Вы записаны на тест-драйв нового ${model.name}. Не забудьте взять с собой водительское удостоверение. До встречи в Колесе!"
                        TestDriveDateUiState.Event.AddToCalendar(startTime, endTime, title, description)
                    }
                } while (!_state.compareAndSet(
                        value,
                        value.copy(event = viewModel.event(calendarEvent), error = null)
                    )
                )
            }

            2 -> (b as TestDriveModelListViewModel).dismissMessage()
            3 -> {
                // Only the animation flag is turned off; every other field is carried over by
                // copy.
                val _state = (b as UpcomingTestDriveViewModel)._state
                do {
                    val value = _state.value
                } while (!_state.compareAndSet(value, value.copy(showAnimation = false)))
            }

            // Same action as case 13: b is used as a Context to dial support.
            4 -> IntentUtils.dialSupport(b as Context)
            5 -> {
                val _state = (b as NotificationListViewModel)._state
                do {
                    val value = _state.value
                } while (!_state.compareAndSet(value, value.copy(showAnimation = false)))
            }

            // Asks for the next page with LoadMode.MORE rather than a full reload.
            6 -> (b as AllEmployeesViewModel).load(LoadMode.MORE)
            7 -> {
                val viewModel = b as SendBonusViewModel
                val _state = viewModel._state
                do {
                    val value = _state.value
                    val sendBonusUiState = value
                } while (!_state.compareAndSet(value, sendBonusUiState.copy(loading = true)))
                // loading is already true in the state when OnNextClickAction is handed to f_2.e
                // together with the view model's scope.
                f_2.e(viewModel.viewModelScope, null, OnNextClickAction(viewModel, null), 3)
            }

            8 -> {
                val viewModel = b as VehicleItemViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsScreen.newEvent()
                // Two steps, INSURANCE then ADD, are recorded and the builder is completed before
                // tracking.
                builder.addStep(VehicleAnalyticsStep.INSURANCE)
                builder.addStep(VehicleAnalyticsStep.ADD)
                builder.complete()
                Analytics.track(builder.build())
                // The insurance event is emitted only when brand, model, VIN and plate number are
                // all non-null; if any is missing, the analytics event above is still tracked but
                // nothing else happens. For brand Kia and model Rio the vehicle name becomes "Kia
                // Rio".
                val brand = viewModel.vehicle?.description?.brand
                if (brand != null) {
                    val model = viewModel.vehicle?.description?.model
                    if (model != null) {
                        val vin = viewModel.vehicle?.info?.vin
                        if (vin != null) {
                            val plateNumber = viewModel.vehicle?.description?.plateNumber
                            if (plateNumber != null) {
                                val insuranceVehicle = InsuranceVehicle("$brand $model", vin, plateNumber)
                                do {
                                    val _state = viewModel._state
                                    val value = _state.value
                                } while (!_state.compareAndSet(
                                        value,
                                        value.copy(event = viewModel.event(VehicleItemUiState.Event.OpenInsurance(insuranceVehicle)))
                                    )
                                )
                            }
                        }
                    }
                }
            }

            9 -> {
                val viewModel = b as VehicleItemViewModel
                // Without a VIN no navigation event is emitted and the state stays unchanged.
                val vin = viewModel.vehicle?.info?.vin
                if (vin != null) {
                    val _state = viewModel._state
                    do {
                        val value = _state.value
                        val vehicleItemUiState = value
                    } while (!_state.compareAndSet(
                            value,
                            vehicleItemUiState.copy(event = viewModel.event(VehicleItemUiState.Event.NavigateToMileageEditing(vin)))
                        )
                    )
                }
            }

            10 -> {
                val viewModel = b as DeletePinCodeViewModel
                val _state = viewModel._state
                val current = _state.value
                // A non-empty PIN loses its last character: for "1234" the new pin is "123",
                // filledCount 3 and showBiometry false. Only when the pin becomes empty is
                // biometry offered, and then only if it is enabled in settings and the checker
                // reports it available. An already empty pin goes to onDeleteOnEmpty instead.
                if (current.pin.length > 0) {
                    do {
                        val value = _state.value
                        // newPin is derived from current, read once before the loop, not from the
                        // value re-read on each retry.
                        val pin = current.pin
                        val newPin = pin.substring(0, pin.length - 1)
                    } while (!_state.compareAndSet(
                            value,
                            value.copy(
                                pin = newPin,
                                keyboard = value.keyboard.copy(
                                    filledCount = newPin.length,
                                    showBiometry = newPin.length == 0 && viewModel.settingsRepository.isBiometryEnabled() && viewModel.biometricChecker.isAvailable()
                                )
                            )
                        )
                    )
                } else {
                    // Reached only when the pin is already empty, so no state update happens here.
                    viewModel.onDeleteOnEmpty()
                }
            }

            11 -> {
                val viewModel = b as DealCalculatorListViewModel
                val _state = viewModel._state
                do {
                    val value = _state.value
                    val dealCalculatorListState = value
                } while (!_state.compareAndSet(
                        value,
                        dealCalculatorListState.copy(event = viewModel.event(DealCalculatorListState.Event.NavigateBack))
                    )
                )
            }

            12 -> {
                val viewModel = b as PinCodeLoginViewModel
                val _state = viewModel._state
                val pin = _state.value.pin
                // Same backspace rule as case 10; here newPin is computed once before the loop and
                // the biometry setting is read from the settings state value.
                if (pin.length > 0) {
                    val newPin = pin.subSequence(0, pin.length - 1).toString()
                    do {
                        val value = _state.value
                    } while (!_state.compareAndSet(
                            value,
                            value.copy(
                                pin = newPin,
                                keyboard = value.keyboard.copy(
                                    filledCount = newPin.length,
                                    showBiometry = newPin.length == 0 && viewModel.settingsRepository.settings().state.value.biometryEnabled && viewModel.biometricChecker.isAvailable()
                                )
                            )
                        )
                    )
                } else {
                    viewModel.onBackspaceOnEmpty()
                }
            }

            13 -> IntentUtils.dialSupport(b as Context)
            14 -> (b as GasStationListViewModel).dismissError()
            15 -> {
                val viewModel = b as ProfileViewModel
                // A reload is requested only while refreshing is not set; otherwise this does nothing.
                if (!viewModel.refreshing) {
                    viewModel.load(true)
                }
            }

            16 -> {
                val viewModel = b as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val builder = viewModel.analyticsScreen.newEvent()
                // Records EXIT followed by YES before the logout starts.
                builder.addStep(ScreenSection.EXIT)
                builder.addStep(ScreenSection.YES)
                Analytics.track(builder.build())
                do {
                    val _state = viewModel._state
                    val value = _state.value
                } while (!_state.compareAndSet(value, value.copy(loggingOut = true, error = null)))
                f_2.e(viewModel.viewModelScope, null, LogoutRequestJob(viewModel, null), 3)
            }

            17 -> {
                val viewModel = b as BirthdayDialogViewModel
                val _state = viewModel._state
                do {
                    val value = _state.value
                    val birthdayDialogUIState = value
                    // The clipboard event carries the text read in the same iteration, so a retry
                    // copies the latest text.
                    val str = birthdayDialogUIState.text
                } while (!_state.compareAndSet(
                        value,
                        birthdayDialogUIState.copy(event = BirthdayDialogUIState.Event.CopyToClipboard(str), showCopiedPopup = true)
                    )
                )
                // Any earlier job is cancelled before the new one is stored, so viewModel.job
                // holds the one from the latest copy click.
                val job = viewModel.job
                if (job != null) {
                    job.cancel(null)
                }
                viewModel.job = f_2.e(viewModel.viewModelScope, null, OnCopyClickCoroutine(viewModel, null), 3)
            }

            18 -> (b as EmployeeItemViewModel).load()
            19 -> (b as ProfileSettingsViewModel).onProfileNameClick()
            20 -> (b as EmployeeMainViewModel).load(false)
            21 -> {
                val viewModel = b as EditProfileDataViewModel
                // The flag is set before the PickImage event is emitted.
                viewModel.imagePickerShown = true
                do {
                    val _state = viewModel._state
                    val value = _state.value
                } while (!_state.compareAndSet(
                        value,
                        value.copy(event = viewModel.event(EditProfileDataDialogUiState.Event.PickImage))
                    )
                )
            }

            else -> (b as EmployeeParkingPeriodViewModel).loadBlocks()
        }
        return Unit
    }
}
