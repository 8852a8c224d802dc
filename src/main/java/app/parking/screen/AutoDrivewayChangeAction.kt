/*
 * Applies an auto-driveway change for one vehicle. It calls the view model's guard inside
 * executeWithRetry with a count of 3, then folds the RequestResult into the view model's state
 * flow. On error it sets the switch back to the opposite of the requested value, clears loading
 * and shows the error text in a message dialog. On success it stores the value carried by the
 * result.
 */
package app.parking.screen

import app.common.RequestResult
import kotlinx.coroutines.flow.update

class AutoDrivewayChangeAction(
    private val viewModel: VehicleItemViewModel,
    private val vehicleId: String,
    private val autoDriveway: Boolean
) {
    suspend operator fun invoke() {
        viewModel.executeWithRetry(3) {
            viewModel.guard.updateAutoDriveway(
                vehicleId = vehicleId,
                autoDriveway = autoDriveway
            )
        }.run {
            // An empty result changes nothing, so loading keeps its current value. Only the error
            // and success branches set loading to false.
            when (this) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> {
                    // Roll the switch back and show the error message
                    viewModel.state.update {
                        it.copy(
                            data = it.data?.withAutoDriveway(!autoDriveway),
                            loading = false,
                            dialog = VehicleItemUiState.Dialog.MessageDialog(
                                text = text
                            )
                        )
                    }
                }

                is RequestResult.SuccessResult -> {
                    viewModel.state.update {
                        it.copy(
                            data = it.data?.withAutoDriveway(data),
                            loading = false
                        )
                    }
                }
            }
        }
    }
}
