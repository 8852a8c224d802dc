/*
 * Runs one no-argument action on a bound receiver, choosing the action by the integer kind and
 * casting the receiver to the type that action needs, so a kind paired with the wrong receiver
 * throws ClassCastException. Several branches change view-model state through a MutableStateFlow.
 * They read the current value, build a modified copy and write it with compareAndSet, retrying
 * until no other writer has changed the value in between. The remaining branches call a single
 * view-model method or vibrate a Context.
 */
package news

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.navhost.AuthViewModel
import common.vibrateShort
import employee.AllEmployeesViewModel
import app.fuel.GasStationListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.Employee
import app.paging.LoadMode
import app.ui.parking.EmployeeParkingPeriodUiState
import app.ui.parking.EmployeeParkingPeriodViewModel
import payment.SuccessPaymentUIState
import payment.SuccessPaymentViewModel
import app.pincode.EnterPinCodeViewModel
import app.colleague.EmployeeItemUiState
import app.profile.settings.ProfileSettingsViewModel
import app.colleague.ShareClickContinuation
import app.parking.screen.VehicleItemViewModel

/** Bound function reference; [kind] selects which member of the bound receiver is run. */
class NewsActionAdapter(
    arity: Int,
    target: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val vm: NewsListViewModel = receiver as NewsListViewModel
                // Retry loop: if another writer replaces the value between the read and
                // compareAndSet, the copy is rebuilt from the newer value so that writer's change
                // is kept.
                while (true) {
                    val prev: NewsListUiState = vm.uiState.value
                    val next: NewsListUiState = prev.copy(showAnimation = false)
                    if (vm.uiState.compareAndSet(prev, next)) break
                }
            }
            1 -> (receiver as AllEmployeesViewModel).onErrorDismissed()
            2 -> {
                val vm: SuccessPaymentViewModel = receiver as SuccessPaymentViewModel
                val flow: MutableStateFlow<SuccessPaymentUIState> = vm.uiStateFlow
                while (true) {
                    val prev: SuccessPaymentUIState = flow.value
                    val event: SuccessPaymentUIState.Event =
                        vm.newEvent(SuccessPaymentUIState.Event.NavigateBackEvent)
                    val next: SuccessPaymentUIState = prev.copy(event = event)
                    if (flow.compareAndSet(prev, next)) break
                }
            }
            3 -> (receiver as VehicleItemViewModel).expandDetails()
            // Kinds 4, 5, 8 and 11 all perform this same short vibration.
            4 -> vibrateShort(receiver as Context)
            5 -> vibrateShort(receiver as Context)
            6 -> (receiver as EnterPinCodeViewModel).clearDialog()
            // Requests another page instead of a reload from scratch.
            7 -> (receiver as GasStationListViewModel).load(LoadMode.MORE)
            8 -> vibrateShort(receiver as Context)
            9 -> {
                val vm: ProfileSettingsViewModel = receiver as ProfileSettingsViewModel
                val employee: Employee? = vm.employee
                // With no employee nothing happens: the loading flag is not set and no coroutine
                // is launched.
                if (employee != null) {
                    while (true) {
                        val prev: EmployeeItemUiState = vm.stateFlow.value
                        val next: EmployeeItemUiState = prev.copy(loading = true)
                        if (vm.stateFlow.compareAndSet(prev, next)) break
                    }
                    // Runs only after the loading flag has been committed, so the UI shows loading
                    // before the share work starts in the view model's scope.
                    vm.viewModelScope.launch(block = ShareClickContinuation(employee, null, vm))
                }
            }
            10 -> (receiver as AuthViewModel).refresh()
            11 -> vibrateShort(receiver as Context)
            else -> {
                // Every kind outside 0 to 11 lands here.
                val vm: EmployeeParkingPeriodViewModel = receiver as EmployeeParkingPeriodViewModel
                while (true) {
                    val prev: EmployeeParkingPeriodUiState = vm.uiState.value
                    // The event is always overwritten. It becomes Dismissed only while an
                    // ErrorDialog is showing; with any other dialog or none, any pending event is
                    // cleared to null.
                    var event: EmployeeParkingPeriodUiState.Event.Dismissed? = null
                    if (prev.dialog is EmployeeParkingPeriodUiState.Dialog.ErrorDialog) {
                        event = vm.newEvent(EmployeeParkingPeriodUiState.Event.Dismissed)
                    }
                    val next: EmployeeParkingPeriodUiState = prev.copy(event = event)
                    if (vm.uiState.compareAndSet(prev, next)) break
                }
            }
        }
    }
}
