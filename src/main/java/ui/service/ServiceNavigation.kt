/*
 * Registers five type-safe composable destinations, all with the same default transitions.
 * ServiceStart either hands off to the caller's vehicle launcher or navigates to ServiceDate.
 * ServiceDetails, which is ServiceComment under an alias, navigates to ServiceDate with id and
 * comment filled in. The date and options screens both continue through the caller's navigateNext.
 * The options and selection screens navigate to any route they supply. Every screen except
 * ServiceStart goes back by popping the shared controller.
 */
package ui.service

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import ru.zennetix.domain.ServiceType
import transitions.defaultEnterTransition
import transitions.defaultExitTransition
import transitions.defaultPopEnterTransition
import transitions.defaultPopExitTransition
import ui.service.ServiceDateScreen
import ui.service.ServiceDetailsScreen
import ui.service.ServiceOptionsScreen
import ui.service.ServiceSelectionScreen
import ui.service.ServiceComment as ServiceDetails

/**
 * navigateBack is used only by ServiceStart. canNavigateToVehicle is called on each selection
 * rather than once when the graph is built, so it reflects the current state.
 */
fun NavGraphBuilder.addServiceDestinations(
    navController: NavController,
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    navigateToVehicle: (serviceType: ServiceType, vin: String, analytics: String) -> Unit,
    canNavigateToVehicle: () -> Boolean
) {
    composable<ServiceStart>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) {
        ServiceTypeScreen(
            navigateBack,
            { type, vin, analytics, manager ->
                if (canNavigateToVehicle()) {
                    navigateToVehicle(type, vin, analytics)
                } else {
                    navController.navigate(ServiceDate(type, vin, analytics, manager))
                }
            },
        )
    }
    composable<ServiceDetails>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) {
        // remember keyed on navController keeps one action instance across recompositions and
        // replaces it only when the controller changes.
        ServiceDetailsScreen(
            remember(navController) { PopBackStackAction(navController) },
            { type, vin, analytics, manager, id, comment ->
                navController.navigate(ServiceDate(type, vin, analytics, manager, id, comment))
            },
        )
    }
    composable<ServiceDate>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) {
        // This is the same navigateNext that ServiceOptions receives, so both screens lead to the
        // same next step.
        ServiceDateScreen(
            remember(navController) { PopBackStackNavigateAction(navController) },
            navigateNext,
        )
    }
    composable<ServiceOptions>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) {
        // The last lambda decodes its argument into a ServiceOptions route via toRoute, so the
        // screen can read its own arguments.
        ServiceOptionsScreen(
            remember(navController) { PopBackStackDestinationAction(navController) },
            { route -> navController.navigate(route) },
            navigateNext,
            { it.toRoute<ServiceOptions>() },
        )
    }
    composable<ServiceSelection>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) {
        // Unlike ServiceStart, the forward lambda navigates to whatever route the screen passes,
        // with no checks.
        ServiceSelectionScreen(
            remember(navController) { PopBackStackWithSaveAction(navController) },
            { route -> navController.navigate(route) },
        )
    }
}
