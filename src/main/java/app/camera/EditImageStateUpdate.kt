/*
 * Routes one input value to one of twelve branches, chosen by caseIndex, so a single callback
 * class serves many fields and selectors. Both p1 and receiver are cast to the types the chosen
 * branch expects, and a mismatched pair throws ClassCastException. Most branches rewrite state
 * through update with a copy of the current value, while the filter and sheet branches also
 * trigger a load.
 */
package app.camera

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.contact.form.SparesRequestViewModel
import app.address.EditAddressDialogViewModel
import app.dashboard.EmployeeTimeViewModel
import app.editemail.EditEmailDialogViewModel
import app.profile2.EditProfileDataViewModel
import app.ui2.QuizViewModel
import app.paging.LoadMode
import app.common.isValidEmail
import app.common.isValidInput
import employee.AllEmployeesUiState
import employee.AllEmployeesViewModel
import inventory.sheet.InventorySheetViewModel
import ui.bonus.adding.BonusAddingViewModel
import ui.inventory.list.InventoryListViewModel
import ui.vehicledata.VehicleDataViewModel
import kotlinx.coroutines.flow.update

/**
 * Input callback that forwards the value to the view model selected by [caseIndex].
 */
class EditImageStateUpdate(
    private val caseIndex: Int,
    private val receiver: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Blank or whitespace input disables saving, so "  " gives enabled false, and any open
            // dialog is cleared.
            0 -> {
                val input = p1 as String
                (receiver as EditImageDialogViewModel).state.update { current ->
                    current.copy(
                        image = input,
                        enabled = input.isNotBlank(),
                        dialog = null,
                    )
                }
            }

            1 -> {
                val fieldValue = p1 as TextFieldValue
                val vm = receiver as EmployeeTimeViewModel
                vm.state.update { current ->
                    val sanitizedTime = EmployeeTimeViewModel.sanitizeTime(fieldValue.text)
                    val cursorPosition = sanitizedTime.length
                    current.copy(
                        startValue = fieldValue.copy(
                            text = sanitizedTime,
                            selection = TextRange(cursorPosition, cursorPosition),
                        ),
                        startValueError = sanitizedTime.length != 4,
                    )
                }
            }

            2 -> {
                val input = p1 as String
                val vm = receiver as BonusAddingViewModel
                // The button state is recomputed from the new input and the amount already held in
                // state.
                vm.uiStateFlow.update { current ->
                    current.copy(
                        email = input,
                        isEmailError = !isValidInput(input),
                        isButtonEnabled = vm.isValidAmount(input, current.amount),
                    )
                }
            }

            3 -> {
                val index = p1 as Int
                val vm = receiver as InventoryListViewModel
                vm.searchQuery = null
                // Tapping the already selected filter clears it. With 2 selected, tapping 2 sets
                // -1 while tapping 3 sets 3. The search query is dropped first, and the result is
                // persisted before reloading from scratch.
                if (index == vm.selectedFilterIndex) {
                    vm.selectedFilterIndex = -1
                } else {
                    vm.selectedFilterIndex = index
                }
                vm.preferences.inventoryFilterIndex = vm.selectedFilterIndex
                vm.load(LoadMode.FROM_SCRATCH)
            }

            4 -> {
                val input = p1 as String
                val vm = receiver as SparesRequestViewModel
                // An empty or blank field reports no emailError; only non-blank invalid text does.
                vm.uiState.update { current ->
                    current.copy(
                        email = input,
                        emailError = input.isNotBlank() && !isValidEmail(input),
                        isFormValid = vm.isFormValid(
                            email = input,
                        ),
                    )
                }
            }

            5 -> {
                val index = p1 as Int
                val vm = receiver as InventorySheetViewModel
                // The chosen index is stored on the view model before the refresh is requested.
                vm.pendingIndex = index
                vm.load(LoadMode.REFRESH)
            }

            6 -> {
                val input = p1 as String
                val questionState = receiver as QuizViewModel
                val currentState = questionState.uiStateFlow
                // The value from Sa.r_2.A0 is computed once and reused for both the stored answer
                // and the length check below.
                val updatedTextAnswer = Sa.r_2.A0(
                    currentState.value.textAnswer,
                    input,
                )
                if (questionState.textAnswer != null) {
                    questionState.textAnswer.update { updatedTextAnswer }
                }
                (questionState.questions[questionState.page] as? SurveyQuestion.RangeQuestion)?.hint = input
                // Continuing is allowed for optional questions, or once the answer reaches
                // minTextLength. For example, a minimum of 10 with 9 characters on a required
                // question gives false.
                questionState.canContinue.update {
                    !questionState.questions[questionState.page].required ||
                        updatedTextAnswer.length >= currentState.value.minTextLength
                }
            }

            7 -> {
                val input = p1 as String
                val dataVm = receiver as VehicleDataViewModel
                // Only digits survive, so "12 345 km" becomes "12345".
                val filtered = input.filter { it.isDigit() }
                dataVm.state.update { current ->
                    current.copy(mileage = filtered)
                }
            }

            8 -> {
                val index = p1 as Int
                val vm = receiver as AllEmployeesViewModel
                val current = vm.state
                // The index must be within the loaded employees list. The call event is emitted
                // only when that employee has an extension.
                val phoneExtension = current.value.loadingState.employees[index].phoneExtension
                if (phoneExtension != null) {
                    current.update { it.copy(event = AllEmployeesUiState.Event.CallWorkPhone(phoneExtension)) }
                }
            }

            9 -> {
                val fieldValue = p1 as TextFieldValue
                val vm = receiver as EditAddressDialogViewModel
                // This is compared before the update, since afterwards addressValue already holds
                // the new text.
                val sameAddress = fieldValue.text == vm.uiState.value.addressValue.text
                val address = fieldValue.text
                vm.uiState.update {
                    it.copy(
                        address = vm.getAddress(address),
                        addressValue = fieldValue,
                    )
                }
                // The trimmed query is pushed only when the text changed, so selection-only
                // changes keep the current query.
                if (!sameAddress) {
                    vm.addressQuery.update { address.trim() }
                }
            }

            10 -> {
                val input = p1 as String
                val vm = receiver as EditProfileDataViewModel
                vm.stateFlow.update { current ->
                    current.copy(title = EditProfileDataViewModel.filterName(input))
                }
            }

            else -> {
                // Input equal to the stored email and non-blank forces isError true and error
                // false. Different, non-blank, valid input gives isError false and error true.
                val input = p1 as String
                val dialog = receiver as EditEmailDialogViewModel
                dialog.state.update { current ->
                    current.copy(
                        email = input,
                        isError = if (!input.equals(dialog.email) || input.isNullOrBlank()) !isValidEmail(input) else true,
                        error = !input.equals(dialog.email) && isValidEmail(input) && !input.isNullOrBlank(),
                    )
                }
            }
        }
    }
}
