/*
 * Renders TransferScreen from a composable that wires in the three constructor dependencies. The
 * main controller is passed through as is, and a successful transfer calls navigate on the second
 * controller with NavigateBack(SendBonus, true). The back-press and back-navigation handlers are
 * built from the current back stack entry, with different numeric selectors.
 */
package app.bonus2

import androidx.compose.runtime.Composable
import app.blockpost.LazyValueProvider
import app.catalog.NavigateBackStackAction
import app.navhost.NavBackStackEntry2
import app.navhost.NavController2
import app.testdrive.upcoming.UpcomingActionLambda
import ui.main.NavControllerRetryCallback

class SendBonusScreenContent(
    private val mainGraphController: NavControllerRetryCallback
, 
    private val userProfileHandler: NavController2
, 
    private val sendInProgressStatus: NavigateBackStackAction
) {
    @Composable
    fun SendBonusScreenContent(backStackEntry: NavBackStackEntry2) {
        TransferScreen(
            appNavController = mainGraphController,
            navigateOnSuccess = {
                userProfileHandler.navigate(NavAction.NavigateBack(
                    SendBonus, true
                ))
            },
            onBackPress = LazyValueProvider(backStackEntry, 2),
            backNavigationSource = UpcomingActionLambda(backStackEntry, 1),
            showProgress = sendInProgressStatus,
            null,
        )
    }
}
