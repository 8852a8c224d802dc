/*
 * Sends a fixed call-back request text to the manager's phone through the view model's messenger,
 * wrapped in executeWithRetry, and turns the outcome into a dialog on the view model's shared
 * stateFlow. The handler keeps no state of its own; ManagerItemViewModel creates one for each
 * call-back click by a registered user, after setting loading to true.
 */
package app.contact2

import app.common.RequestResult
import app.domain.ManagerData
import app.lambda.toPhone
import kotlinx.coroutines.flow.update

class CallbackClickHandler(
    private val viewModel: ManagerItemViewModel,
    private val manager: ManagerData
) {
    suspend fun handle() {
        val result = viewModel.executeWithRetry {
            val phone = manager.manager.toPhone()
            val text = "Прошу перезвонить мне."
            viewModel.messenger.sendMessage(phone, text)
        }
        // Both handled outcomes clear loading; an EmptyResult changes nothing, so loading stays as
        // the caller set it.
        when (result) {
            is RequestResult.EmptyResult -> {}
            is RequestResult.ErrorResult -> {
                // Failure shows Message, not Error, so closing it does not navigate back.
                viewModel.stateFlow.update {
                    it.copy(
                        loading = false,
                        dialog = ManagerItemUIState.Dialog.Message(result.text)
                    )
                }
            }
            is RequestResult.SuccessResult -> {
                viewModel.stateFlow.update {
                    it.copy(
                        loading = false,
                        dialog = ManagerItemUIState.Dialog.Callback
                    )
                }
            }
        }
    }
}
