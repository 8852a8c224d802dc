/*
 * Declares the garage routes: the vehicle list, adding a vehicle, attaching its images, and a
 * confirmation dialog. Moves inside the graph go through the given NavController, while moves out
 * of it are left to the caller's callbacks, which the list route receives. Adding starts from the
 * list. A successful add swaps AddVehicle for the images route, and both saving images and the
 * confirmation dialog pop back to the VehicleList entry.
 */
package app.vehicle.list

import app.addvehicle.ShowAddVehicleScreen
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.model.Car
import app.photos.compose.VehicleImagesScreen
import app.vehicle.list.AddVehicleImages as VehicleImages
import app.vehicle.list.ConfirmVehicle as VehiclePhoto
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListVariant
import transitions.defaultEnterTransition
import transitions.defaultExitTransition
import transitions.defaultPopEnterTransition
import transitions.defaultPopExitTransition
import app.vehicle.photos.VehiclePhotoScreen

/**
 * Gives the extension its own JVM method name for Java callers.
 */
@JvmName("addVehicleListGraph")
fun NavGraphBuilder.garageGraph(
    navController: NavController,
    navigateBack: () -> Unit,
    navigateToArchive: () -> Unit,
    navigateToVehicle: (String, Car) -> Unit,
    navigateNext: (Car, ServiceType, CarListVariant, String, String) -> Unit
) {
    composable<VehicleList>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        // Remembered per controller so GarageRoute gets a stable lambda, which pushes AddVehicle
        // over the list.
        val onForward = remember(navController) { { navController.navigate(AddVehicle) } }
        GarageRoute(onForward, navigateBack, navigateToVehicle, navigateNext, navigateToArchive)
    }

    composable<VehicleImages>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        // AddVehicle was removed when this route opened, so popping one entry from here returns to
        // the list.
        val onBack = remember(navController) {
            NavigateUpFunction(0, 8, NavController::class.java, navController, "popBackStack", "popBackStack()Z")
        }
        // Once the photos are saved the garage list shows again, reloaded.
        VehicleImagesScreen(onBack, remember(navController) { { navController.popBackStack<VehicleList>(inclusive = false) } })
    }

    // popUpTo with inclusive drops AddVehicle itself, so back from the images route never reopens
    // the add form.
    composable<AddVehicle>(
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        // An added vehicle goes on to its photos; one that another owner holds goes to the confirmation.
        ShowAddVehicleScreen(
            navigateBack = remember(navController) { { navController.popBackStack() } },
            navigateNext = remember(navController) { { id -> navController.navigate(VehicleImages(id)) { popUpTo<AddVehicle> { inclusive = true } } } },
            navigateToConfirmation = remember(navController) {
                { type, id, mileage, value -> navController.navigate(VehiclePhoto(id, mileage, value, type)) }
            },
        )
    }

    // A dialog draws over the current screen. Popping to VehicleList with inclusive false leaves a
    // stack of VehicleList, AddVehicle and the dialog holding only VehicleList.
    dialog<VehiclePhoto> {
        VehiclePhotoScreen(navigateNext = remember(navController) { { navController.popBackStack<VehicleList>(inclusive = false) } })
    }
}
