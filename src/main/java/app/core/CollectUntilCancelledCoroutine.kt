/*
 * Collects the repository event flow and turns each SdkError into a state with loading stopped and
 * its message as the error; other events are ignored.
 */
package app.core

suspend fun collectUntilCancelled(viewModel: LoadingViewModel) {
    viewModel.repository.eventFlow.collect { event ->
        if (event is SdkEvent.SdkError) {
            viewModel.updateState {
                viewModel.state.value.copy(
                    isLoading = false,
                    error = event.message
                )
            }
        }
    }
}
