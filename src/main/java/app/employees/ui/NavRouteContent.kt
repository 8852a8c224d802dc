/*
 * Chooses which destination screen a navigation route shows, based on the kind fixed at
 * construction. Both screens navigate back by popping the controller's back stack.
 */
package app.employees.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dashboard.WorkdayScreen
import app.equipment.AddVehicleScreen
import app.feedback.FeedbackHandler

/**
 * Animated nav-graph content for two routes, selected by [kind].
 */
internal class NavRouteContent(
    private val navController: NavController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Kind 0 shows the workday screen. Any other value shows the add-vehicle screen, whose
        // next action is a handler remembered per controller.
        when (kind) {
            0 -> WorkdayScreen(
                navigateBack = navController::popBackStack,
            )
            else -> AddVehicleScreen(
                navigateBack = navController::popBackStack,
                navigateNext = remember(navController) { FeedbackHandler(navController, 4) },
            )
        }
    }
}
