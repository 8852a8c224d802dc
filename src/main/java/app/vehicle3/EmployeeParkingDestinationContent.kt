/*
 * Shows the parking period screen as a navigation destination, giving it a back-stack pop action
 * and a vehicle request handler, each remembered so it is rebuilt only when the navigation
 * controller changes.
 */
package app.vehicle3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import app.ui.parking.ParkingPeriodScreen

class EmployeeParkingDestinationContent(private val navController: NavController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        ParkingPeriodScreen(

            remember(navController) { PopBackStackAction(navController) },
            remember(navController) { VehicleRequestHandler(navController) },

            )
    }
}
