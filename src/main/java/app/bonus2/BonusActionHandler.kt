/*
 * Runs one of thirteen parameterless actions, picked by kind, each casting b to a particular view
 * model and then updating its state flow, calling one of its methods or sending analytics; any
 * kind outside 0 to 12 casts b to Context and starts dial support. As a Function0<Unit>, an
 * instance can be passed wherever a no-argument callback is expected. Every constructor argument
 * except kind goes to l_2, with flags moved to second place. Kind and the runtime type of b must
 * agree, or the cast throws ClassCastException when invoke runs.
 */
package app.bonus2

import A9.l_2
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.approval.DealCalculatorUiState
import app.approval.DealCalculatorViewModel
import app.colleague.EmployeeItemUiState
import app.colleague.EmployeeItemViewModel
import app.address.EditAddressDialogUIState
import app.address.EditAddressDialogViewModel
import app.common.startDialSupport
import app.editemail.EditEmailDialogUIState
import app.editemail.EditEmailViewModel
import app.parking.screen.VehicleItemViewModel
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.ScreenSection
import app.profile.settings.ProfileSettingsViewModel
import app.settings.AppSettingsViewModel
import app.update.ui.VersionViewModel
import app.vehicle.list.VehicleListUiState
import app.vehicle.list.VehicleListViewModel
import app.ui3.DialogLevelItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PayCoroutine
import payment.PaymentUiState
import payment.PaymentViewModel
import ru.zennetix.base.Analytics
import kotlin.jvm.functions.Function0

class BonusActionHandler(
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
                val viewModel = b as SendBonusViewModel
                viewModel.stateFlow.update {
                    // A zero balance picks EmptyBalance whether or not the limit is also zero. A
                    // null bonusData or balance makes both comparisons false, so the result is
                    // Proceed. For example, balance 0 with limit 500 gives EmptyBalance, and
                    // balance 120 gives Proceed.
                    val event = if (viewModel.bonusData?.balance?.amount == 0 && viewModel.bonusData?.limit == 0) {
                        SendBonusUiState.Event.EmptyBalance
                    } else if (viewModel.bonusData?.balance?.amount == 0) {
                        SendBonusUiState.Event.EmptyBalance
                    } else {
                        SendBonusUiState.Event.Proceed
                    }
                    // The chosen event is stored as whatever throttleEvent returns for it, not the
                    // raw value.
                    it.copy(event = viewModel.throttleEvent(event))
                }
            }

            1 -> {
                val viewModel = b as PaymentViewModel
                val document = viewModel.document
                // A null document makes this action do nothing at all.
                if (document != null) {
                    val state = viewModel.state
                    val maxBonus = document.maxBonus
                    // A positive maxBonus shows the EditMaxBonus dialog, with the current
                    // bonusBalance and maxBonus, instead of paying. Zero or a negative value goes
                    // straight to payment.
                    if (maxBonus > 0) {
                        state.value = state.value.copy(
                            dialog = PaymentUiState.Dialog.EditMaxBonus(viewModel.bonusBalance, maxBonus)
                        )
                    } else {
                        // isLoading is set before launching, so loading shows while PayCoroutine
                        // runs. It runs in viewModelScope, which is cancelled when the view model
                        // is cleared.
                        state.value = state.value.copy(isLoading = true)
                        viewModel.viewModelScope.launch { PayCoroutine(viewModel, document).run() }
                    }
                }
            }

            2 -> (b as VehicleItemViewModel).expandDetails()
            3 -> {
                val viewModel = b as DealCalculatorViewModel
                viewModel.state.update {
                    it.copy(
                        event = viewModel.throttleEvent(
                            DealCalculatorUiState.Event.OpenAdditionalColor(viewModel.calculatorId, false)
                        )
                    )
                }
            }

            4 -> {
                val viewModel = b as VehicleListViewModel
                viewModel.uiState.update {
                    it.copy(
                        event = if (it.dialog is VehicleListUiState.Dialog.Error) {
                            viewModel.throttleEvent(VehicleListUiState.Event.NavigateBack)
                        } else {
                            null
                        }
                    )
                }
            }

            5 -> (b as VersionViewModel).handleUpdateFailure()
            6 -> {
                val viewModel = b as ProfileViewModel
                viewModel.state.update { it.copy(showBackButton = false) }
            }

            7 -> {
                val viewModel = b as ProfileViewModel
                // Analytics.instance is created on first use, here and in kinds 11 and 12, before
                // the static send or track call.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The screen event is extended with BONUS and then LEVELS before it is sent.
                val event = viewModel.screenEvent.newBuilder()
                event.add(ScreenSection.BONUS)
                event.add(ScreenSection.LEVELS)
                Analytics.send(event.build())

                // The dialog appears only when lastProfile and its levels are both non-null;
                // otherwise the click is tracked but nothing is shown. selectedLevel is
                // zero-based: a user level of 3 selects index 2, and a missing level gives 0.
                viewModel.lastProfile?.let { profile ->
                    profile.levels?.let { list ->
                        viewModel.state.update {
                            // Each level becomes a label built from its percent plus " %", so
                            // percent 5 gives "5 %", paired with the level's value.
                            it.copy(
                                dialog = ProfileUiState.Dialog.BonusCardLevels(
                                    selectedLevel = (profile.user?.getLevel() ?: 1) - 1,
                                    levels = list.map { level -> DialogLevelItem("${level.percent} %", level.value) }
                                )
                            )
                        }
                    }
                }
            }

            8 -> (b as AppSettingsViewModel).dismissDialog()
            9 -> {
                val viewModel = b as EmployeeItemViewModel
                viewModel.state.update {
                    // A missing employee gives id 0. A blank or absent phone becomes an empty
                    // string. Otherwise "7" is put in front, so "9991234567" becomes
                    // "79991234567".
                    val id = viewModel.employee?.getId() ?: 0L
                    val phone = viewModel.employee?.getPhone()
                        ?.takeUnless { raw -> raw.isBlank() }
                        ?.let { raw -> "7" + raw }
                        ?: ""
                    it.copy(event = viewModel.throttleEvent(EmployeeItemUiState.Event.OpenContact(id, phone)))
                }
            }

            10 -> (b as ProfileSettingsViewModel).checkDeleteAccountFlow()
            11 -> {
                val viewModel = b as EditAddressDialogViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The click is tracked before GoBack is set with needMessage false. Unlike most
                // branches, this event does not go through throttleEvent.
                Analytics.track(Analytics.Event.PERSONA_ADRESS_CANCEL_CLICK)
                viewModel.uiState.update {
                    it.copy(event = EditAddressDialogUIState.Event.GoBack(needMessage = false))
                }
            }

            12 -> {
                val viewModel = b as EditEmailViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.track(Analytics.Event.PERSONA_CONTACTS_CANCEL_CLICK)
                viewModel.state.update { it.copy(event = EditEmailDialogUIState.Event.GoBack) }
            }

            else -> (b as Context).startDialSupport()
        }
    }
}
