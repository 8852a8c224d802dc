/*
 * Routes text edits, list taps and tab switches from several screens into their view models
 * through one callable object. The constructor arguments go to the base reference class, and only
 * switchIndex picks the branch that invoke runs. Each branch casts the argument and the receiver
 * to the types it expects, so a wrong pairing fails with a ClassCastException. Most branches only
 * rewrite the view model's uiState flow, but the payment branch also logs analytics and starts a
 * coroutine.
 */
package app.dashboard

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import ui.bonus.adding.BonusAddingUiState
import ui.bonus.adding.BonusAddingViewModel
import bonus.PaymentKind
import common.parseColor
import app.inventory.InventoryCodeViewModel
import ui.inventory.list.InventoryListUiState
import ui.inventory.list.InventoryListViewModel
import inventory.sheet.InventorySheetViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.PaymentMethod
import app.paging.LoadMode
import app.profile2.EditProfileDataViewModel
import ru.zennetix.base.Analytics
import spay.sdk.SPaySdkApp

// Function reference that runs one of several view-model actions, chosen by switchIndex.
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    klass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchIndex: Int,
) : A9.l_2(
    arity,
    flags,
    klass,
    receiver,
    name,
    signature,
), (Any?) -> Any? {
    
    /**
     * Indices 0 to 4 each have their own branch, and any other value falls through to the
     * profile-name branch; every branch returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (this.switchIndex) {
            0 -> {
                val value = p0 as TextFieldValue
                val viewModel = b as EmployeeTimeViewModel
                // The typed text is normalised by formatInput and the cursor is put at its end, so
                // reformatting never leaves the selection inside the text. timeError stays true
                // unless the result is exactly 4 characters long; for example, a 3-character entry
                // is flagged.
                viewModel.uiState.update { current ->
                    val text = EmployeeTimeViewModel.formatInput(value.text)
                    val length = text.length
                    current.copy(
                        timeField = value.copy(text = text, selection = TextRange(length, length)),
                        timeError = text.length != 4,
                    )
                }
                return Unit
            }

            1 -> {
                val input = p0 as String
                val viewModel = b as InventoryCodeViewModel
                val code = InventoryCodeViewModel.formatInput(input)
                // Clearing isSubmitted on every edit makes a change after a submit count as a new,
                // unsubmitted code.
                viewModel.isSubmitted = false
                // isCodeValid holds only when the formatted code is exactly 11 characters long.
                viewModel.uiState.update { current ->
                    current.copy(code = code, isCodeValid = code.length == 11)
                }
                return Unit
            }

            2 -> {
                // p0 is a position in paymentMethods, so an index outside the list throws before
                // any state changes.
                val index = (p0 as Number).toInt()
                val viewModel = b as BonusAddingViewModel
                val method = viewModel.paymentMethods[index]
                val state = viewModel.uiState
                if (method.type == PaymentMethod.Type.SBER_PAY) {
                    val sPayHelper = viewModel.sPayHelper
                    // SberPay is dropped from the list when the SDK is not ready on this device.
                    if (!SPaySdkApp.getInstance().isReadyForSPaySdk(sPayHelper.context)) {
                        // The list is rebuilt without SberPay, and the UI items are remapped from
                        // that list, so later taps index the same shortened list that is shown.
                        viewModel.paymentMethods = viewModel.paymentMethods.filter {
                            it.type != PaymentMethod.Type.SBER_PAY
                        }
                        state.update { current ->
                            current.copy(
                                paymentItems = viewModel.paymentMethods.map {
                                    BonusAddingUiState.PaymentItem(it.title, it.icon, parseColor(it.color))
                                },
                                message = BonusAddingUiState.Message.Error("Оплата SberPay не доступна"),
                            )
                        }
                        // Returning here skips analytics and payment, and the screen shows only
                        // the error message.
                        return Unit
                    }
                }
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                val event = viewModel.events.paymentEvent()
                // The enum ordinal picks the analytics kind: 0 maps to CARD, 1 to SBERPAY and 2 to
                // SBP. Any further constant in PaymentMethod.Type throws here.
                val kind = when (method.type.ordinal) {
                    0 -> PaymentKind.CARD
                    1 -> PaymentKind.SBERPAY
                    2 -> PaymentKind.SBP
                    else -> throw NoWhenBranchMatchedException()
                }
                event.paymentType(kind)
                Analytics.log(event.build())
                // isLoading is set before pay is launched in viewModelScope, so the loading state
                // shows while the payment runs.
                state.update { current -> current.copy(isLoading = true) }
                viewModel.viewModelScope.launch {
                    viewModel.pay(method)
                }
                return Unit
            }

            3 -> {
                val index = (p0 as Number).toInt()
                val viewModel = b as InventoryListViewModel
                viewModel.uiState.update { current ->
                    val id = viewModel.items[index].id
                    current.copy(sheet = viewModel.sheetState(InventoryListUiState.Sheet.Details(id)))
                }
                return Unit
            }

            4 -> {
                val index = (p0 as Number).toInt()
                val viewModel = b as InventorySheetViewModel
                // The selected item is cleared on every tap, but a reload from scratch happens
                // only when the tapped tab differs from the current one.
                viewModel.selectedItem = null
                if (viewModel.selectedTab != index) {
                    viewModel.selectedTab = index
                    viewModel.load(LoadMode.FROM_SCRATCH)
                }
                return Unit
            }

            else -> {
                val input = p0 as String
                val viewModel = b as EditProfileDataViewModel
                viewModel.uiState.update { current ->
                    current.copy(name = EditProfileDataViewModel.formatInput(input))
                }
                return Unit
            }
        }
    }
}
