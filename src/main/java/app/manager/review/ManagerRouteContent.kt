/*
 * Renders one manager item through ContactRoute and wires its callbacks to this NavController and
 * to the injected actions.
 */
package app.manager.review

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.contact2.ContactRoute

class ManagerRouteContent(
    private val navController: NavController,
    private val onNavigateBack: () -> Unit,
    private val navigateToMessage: (String) -> Unit,
    private val navigateToService: (String) -> Unit,
    private val navigateToGallery: (Array<String>, Int) -> Unit,
    private val navigateToLoginWarning: () -> Unit
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Back first pops the nav stack. popBackStack returns false when there is nothing to pop,
        // and only then does the outer back action run, so the last screen hands the back press to
        // the activity. Selecting another item pushes a new ManagerItem on top of the current one.
        ContactRoute(
            { _ -> if (!navController.popBackStack()) onNavigateBack() },
            { id, source -> navController.navigate(ManagerItem(id, source)) },
            navigateToMessage,
            navigateToService,
            navigateToGallery,
            { route -> navController.navigate(route) },
            navigateToLoginWarning,
            null
        )
    }
}
