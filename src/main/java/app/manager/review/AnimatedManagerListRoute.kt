/*
 * Renders the manager list destination by passing EmployeeScreen the back action and a callback
 * that opens a ManagerItem for the chosen id and source.
 */
package app.manager.review

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.employees.EmployeeScreen

class AnimatedManagerListRoute(
    private val onNavigateBack: () -> Unit,
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // The last lambda decodes this back stack entry's arguments into ManagerList each time it
        // is called, so the screen reads the current showBack and showWorkWith flags.
        EmployeeScreen(
            null,
            onNavigateBack,
            { id, source -> navController.navigate(ManagerItem(id, source)) },
            { entry.toRoute<ManagerList>() }
        )
    }
}
