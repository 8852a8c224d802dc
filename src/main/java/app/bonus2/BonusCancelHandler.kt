/*
 * Runs one of thirteen parameterless actions selected by kind, each casting b to a specific view
 * model and then changing its state flow, recording analytics or calling one of its methods; any
 * other kind casts b to Context and starts dial support. It is a Function0<Unit>, so it works as a
 * no-argument callback. All constructor arguments apart from kind are forwarded to l_2. If kind
 * does not match the runtime type of b, the cast fails with ClassCastException at invoke time.
 */
package app.bonus2

import A9.l_2
import android.content.Context
import app.ui3.SearchDialogModel
import app.calculator.list.DealCalculatorListState
import app.calculator.list.DealCalculatorListViewModel
import app.colleague.BirthdayDialogUIState
import app.colleague.BirthdayDialogViewModel
import app.colleague.EmployeeItemViewModel
import app.common.startDialSupport
import app.deletepin.DeletePinCodeViewModel
import app.employees.ui.EmployeeMainViewModel
import app.fuel.GasStationListViewModel
import app.pincode.login.PinCodeLoginViewModel
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.ScreenSection
import app.profile.settings.ProfileSettingsViewModel
import app.profile2.EditProfileDataDialogUiState
import app.profile2.EditProfileDataViewModel
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import kotlin.jvm.functions.Function0

class BonusCancelHandler(
    arity: Int,
    receiver: Any?,
    javaClass: Class<*>,
    name: String?,
    signature: String?,
    flags: Int,
    private val kind: Int,
) : l_2(arity, flags, javaClass, receiver, name, signature), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                (b as SendBonusViewModel).stateFlow.update {
                    // Only the firework flag is cleared; the rest of the state is copied
                    // unchanged.
                    it.copy(showFireworkAnimation = false)
                }
            }

            1 -> {
                val viewModel = b as DeletePinCodeViewModel
                // The second entered code is read from the current state at click time, and that
                // is the value validated and saved.
                viewModel.validateAndSave(viewModel.state.value.secondCode)
            }

            2 -> {
                val viewModel = b as DealCalculatorListViewModel
                viewModel.state.update {
                    // The search dialog starts from the current filter, or an empty query when
                    // none is set. Its callbacks send the entered query to onSearchClick and a
                    // cancel to dismissDialog, so the view model handles both outcomes.
                    it.copy(
                        dialog = DealCalculatorListState.Dialog.SearchDialog(
                            SearchDialogModel(
                                title = "Поиск",
                                hint = "VIN, марка, модель, ЖОК, КМ, номер, автор, визирующий, локация",
                                query = viewModel.filter ?: "",
                                searchCallback = { query ->
                                    viewModel.onSearchClick(query)
                                },
                                onCancel = {
                                    viewModel.dismissDialog()
                                }
                            )
                        )
                    )
                }
            }

            3 -> (b as PinCodeLoginViewModel).logout()
            4 -> (b as GasStationListViewModel).dismissError()
            5 -> {
                val viewModel = b as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = viewModel.screenEvent.newBuilder()
                event.add(ScreenSection.BONUS)
                // BONUS then PAY is sent to analytics first. After that, the throttled
                // NavigateToBonusAdding event is stored.
                event.add(ScreenSection.PAY)
                Analytics.send(event.build())
                viewModel.state.update {
                    it.copy(event = viewModel.throttleEvent(ProfileUiState.Event.NavigateToBonusAdding))
                }
            }

            6 -> {
                val viewModel = b as ProfileViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = viewModel.screenEvent.newBuilder()
                // The event with EXIT then NO is sent before toggleBonusExpanded runs.
                event.add(ScreenSection.EXIT)
                event.add(ScreenSection.NO)
                Analytics.send(event.build())
                viewModel.toggleBonusExpanded()
            }

            7 -> {
                val viewModel = b as BirthdayDialogViewModel
                viewModel.state.update {
                    it.copy(event = viewModel.throttleEvent(BirthdayDialogUIState.Event.NavigateBack))
                }
            }

            8 -> (b as EmployeeItemViewModel).confirmPhoneChange()
            9 -> {
                val viewModel = b as ProfileSettingsViewModel
                // Only isConfirmDialogShown is cleared; no other field changes.
                viewModel.state.update { it.copy(isConfirmDialogShown = false) }
            }

            10 -> (b as ProfileSettingsViewModel).confirmLogout()
            11 -> (b as EmployeeMainViewModel).refreshVisibleTabs(true)
            12 -> {
                val viewModel = b as EditProfileDataViewModel
                // isLoaded is reset before the throttled PickImage event is placed in stateFlow.
                viewModel.isLoaded = false
                viewModel.stateFlow.update {
                    it.copy(event = viewModel.throttleEvent(EditProfileDataDialogUiState.Event.PickImage))
                }
            }

            else -> (b as Context).startDialSupport()
        }
    }
}
