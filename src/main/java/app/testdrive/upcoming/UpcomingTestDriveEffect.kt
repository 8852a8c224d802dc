/*
 * The effect restarts on each change of onRefresh; when the flag is true, it sets cancelPending on
 * the view model before it calls loadUpcoming.
 */
package app.testdrive.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun UpcomingTestDriveEffect(
    onRefresh: Boolean,
    viewModel: UpcomingTestDriveViewModel
) {
    LaunchedEffect(onRefresh) {
        if (onRefresh) {
            viewModel.cancelPending = true
            viewModel.loadUpcoming()
        }
    }
}
