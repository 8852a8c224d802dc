/*
 * Hides the copy popup one second after it is shown by clearing showCopyPopup in the UI state.
 */
package employee.parking

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ResetCopiedState(private val viewModel: EmployeeParkingListViewModel) {
    suspend fun invoke() {
        delay(1000)
        viewModel.uiState.update { it.copy(showCopyPopup = false) }
    }
}
