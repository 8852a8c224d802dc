/*
 * Registers the profile settings screen and four edit dialogs on a navigation graph, and all of
 * them share one NavController. The settings route uses the shared default transitions. It also
 * reads its reload check from its own back stack entry. Every dialog pops the back stack when it
 * is dismissed. Navigation helpers are built inside remember keyed on the controller, so they are
 * rebuilt only when a different controller arrives.
 */
package app.profile.settings

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.address.EditAddressDialog
import app.camera.NavControllerRequest
import app.camera.showEditImageDialog
import app.editemail.EditEmailDialog
import app.parking.screen.NavControllerAction
import app.profile2.EditProfileScreen
import app.ui.screens.NavControllerRouteAction
import app.ui.screens.NavControllerRouteCallback
import navigation.consumeIsNeedReload
import navigation.defaultEnterTransition
import navigation.defaultExitTransition
import navigation.defaultPopEnterTransition
import navigation.defaultPopExitTransition
import ui.bonus.adding.NavControllerNavigation
import ui.common.NavControllerTask
import ui.splash.NavControllerCommand

/**
 * The onBack, onNavigate and onExit callbacks reach only the settings screen, while the dialogs
 * call navController directly.
 */
fun NavGraphBuilder.addProfileSettingsDestinations(
    navController: NavController,
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    onExit: () -> Unit
) {
    // The arguments are positional, so their order must match ProfileSettingsScreen's parameter
    // list. The reload check is passed as a function reference so the screen decides when to call
    // it.
    composable<Settings>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) { backStackEntry ->
        ProfileSettingsScreen(
            onBack,
            null,
            remember(navController) { SettingsNavigateAction(navController) },
            backStackEntry::consumeIsNeedReload,
            onNavigate,
            remember(navController) { NavControllerAction(navController, 1) },
            onExit,
            remember(navController) { NavControllerRouteAction(navController, 2) },
            remember(navController) { NavControllerRouteCallback(navController, 1) },
        )
    }

    // Dialog destinations are shown above the current entry and take none of the transitions used
    // above.
    dialog<EditProfile> {
        EditProfileScreen(
            onBack = navController::popBackStack,
            navigate = remember(navController) { NavControllerNavigation(navController, 5) },
            composer = null
        )
    }

    // As in each dialog here, the graph argument is null and the helper wraps the same controller.
    dialog<EditProfileAddress> {
        EditAddressDialog(
            onDismissRequest = navController::popBackStack,
            navGr = null,
            onAddressUpdate = remember(navController) { NavControllerCommand(navController, 1) },
        )
    }

    dialog<EditProfileEmail> {
        EditEmailDialog(
            onDismissRequest = navController::popBackStack,
            onEmailUpdate = remember(navController) { NavControllerTask(navController, 1) },
            navGr = null
        )
    }

    dialog<EditProfileImage> {
        showEditImageDialog(
            onDismissRequest = navController::popBackStack,
            navigate = remember(navController) { NavControllerRequest(navController, 12) },
            navGr = null,
        )
    }
}
