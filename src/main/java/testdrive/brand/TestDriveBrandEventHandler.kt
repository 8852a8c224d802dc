/*
 * Turns the pending screen event into the matching navigation callback, then asks the view model
 * to clear it so that the same event is not handled again.
 */
package testdrive.brand

import testdrive.brand.TestDriveBrandListUIState.TestDriveBrandListEvent

class TestDriveBrandEventHandler(
    private val event: TestDriveBrandListEvent?,
    private val onNavigateNext: (String) -> Unit,
    private val onNavigateBack: () -> Unit,
    private val viewModel: TestDriveBrandListViewModel
) {
    suspend fun handle() {
        // No event: nothing to handle and nothing to clear
        event ?: return
        when (event) {
            is TestDriveBrandListEvent.NavigateNext -> {
                onNavigateNext(event.id)
            }
            TestDriveBrandListEvent.NavigateBack -> {
                onNavigateBack()
            }
        }
        // Runs after either branch, so every handled event is consumed exactly once.
        viewModel.clearEvent()
    }
}
