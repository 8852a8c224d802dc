package app.vehicle.list

import addvehicle.ShowAddVehicleScreen
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.catalog.NavigateOnIdAction
import dialogs.DismissLambda
import main.NavigateForwardLambda
import ui.main.NavigateOverlayLambda
import app.model.Car
import app.navigation.ActionHandler
import photos.VehicleImagesScreen
import ui.main.NavigateMainLambda
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListVariant
import transitions.defaultEnterTransition
import transitions.defaultExitTransition
import transitions.defaultPopEnterTransition
import transitions.defaultPopExitTransition
import app.vehicle.photos.VehiclePhotoScreen

/**
 * Registers the list, images, add-vehicle and photo destinations, each addressed by its route
 * type.
 */
fun NavGraphBuilder.garageGraph(
    navController: NavController,
    navigateBack: () -> Unit,
    navigateToArchive: () -> Unit,
    navigateToVehicle: (String, Car) -> Unit,
    navigateNext: (Car, ServiceType, CarListVariant, String, String) -> Unit
) {
    // The three screen destinations share the default transitions on both forward and back
    // navigation.
    composable<EventName>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        // Keyed on navController so the callback stays the same object across recompositions.
        val onForward = remember(navController) { NavigateForwardLambda(navController, 1) }
        VehicleListScreen(onForward, navigateBack, navigateToVehicle, navigateNext, navigateToArchive, null)
    }

    composable<VehicleImages>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        val onBack = remember(navController) {
            // Arity 0 with signature "popBackStack()Z" selects the no-argument overload. The
            // adapted reference discards its Boolean result.
            NavigateUpFunction(0, 8, NavController::class.java, navController, "popBackStack", "popBackStack()Z")
        }
        val onId = remember(navController) { NavigateOnIdAction(navController, 3) }
        val actionHandler = remember(navController) { ActionHandler(navController, 1) }
        VehicleImagesScreen(null, onBack, onId, actionHandler)
    }

    composable<AddVehicle>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        val onMain = remember(navController) { NavigateMainLambda(navController, 1) }
        val onOverlay = remember(navController) { NavigateOverlayLambda(navController, 2) }
        ShowAddVehicleScreen(onMain, onOverlay, null)
    }

    // Shown as a dialog over the current destination. It takes no transitions, and the dismiss
    // callback acts on the same navController.
    dialog<VehiclePhoto> {
        val onDismiss = remember(navController) { DismissLambda(navController, 2) }
        VehiclePhotoScreen(null, onDismiss)
    }
}
