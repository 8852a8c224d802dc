/*
 * Shows the employee parking item screen as a navigation destination. It passes the screen a
 * back-stack pop and action objects built from the controller and the current entry. remember
 * keeps each object across recompositions until its key, either the controller or the entry,
 * changes.
 */
package app.vehicle3

import Cd.EmployeeParkingItemScreen
import Dc.DismissCallback
import Md.NavigateToDetailAction
import Oe.NavigationAction
import Pd.SecondScanDialogUpdater
import S3.NavBackStackEntry2
import S3.NavController2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import b0.AnimatedContentScope

class AnimatedDestinationContent(private val navController: NavController2) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry2) {
        // Later arguments are positional, so their order must match the screen's parameters.
        EmployeeParkingItemScreen(
            popBackStack = navController::popBackStack,
            showDestructiveTunnelRunDialog = remember(navController) { SecondScanDialogUpdater(navController, 3) },
            remember(it) { DismissCallback(it, 17) },
            remember(navController) { NavigateToDetailAction(navController, 2) },
            remember(navController) { NavigationAction(navController, 3) },
            null
        )
    }
}
