/*
 * Shows the fuel request screen for a navigation route. Back pops the controller's back stack,
 * while the continue and amount-change callbacks are objects created once with remember and kept
 * across recompositions.
 */
package app.employees.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ui.bonus.adding.NavigationConfigLambda
import app.fuel.FuelRequestScreen
import app.parking.edit.ParkingEditFactory

/**
 * Animated nav-graph content that shows the fuel request screen.
 */
internal class ScaffoldRouteContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        FuelRequestScreen(
            onBack = navController::popBackStack,
            onContinue = remember { NavigationConfigLambda(9) },
            onMultiAmountChange = remember { ParkingEditFactory(8) },
        )
    }
}
