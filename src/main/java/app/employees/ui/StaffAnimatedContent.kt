/*
 * Shows the employees screen for a navigation route. It passes the screen the catalog view model
 * and a navigation callback built from the controller and the nav-graph handler.
 */
package app.employees.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.catalog.CarCatalogViewModel
import app.lambdas.EventHandler
import app.insurance.NavGraphHandler

/**
 * Animated nav-graph content that shows the employees screen.
 */
internal class StaffAnimatedContent(
    private val stateHolder: CarCatalogViewModel,
    private val navController: NavController,
    private val callbacks: NavGraphHandler,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Remembered per controller and handler, so the screen gets the same callback object
        // across recompositions.
        val navigateTo = remember(navController, callbacks) { EventHandler(9, navController, callbacks) }
        EmployeesScreen(
            viewModel = stateHolder,
            navigateTo = navigateTo,
        )
    }
}
