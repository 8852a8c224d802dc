/*
 * Registers the vehicle item flow on a navigation graph. The item screen receives the caller's
 * callbacks. It navigates to EditVehicleImages or VehicleItemMileage using the value its callbacks
 * supply, and navigateBack pops the stack. The image screen and the mileage dialog both close by
 * popping the back stack from every callback they are given.
 */
package app.parking.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import app.common.animatedComposable
import app.model.Car
import app.mileage.MileageDialog
import app.photos.compose.VehicleImagesScreen
import app.vehicle.list.EditVehicleImages

fun NavGraphBuilder.registerVehicleItemScreens(
    navController: NavController,
    onBack: () -> Unit,
    onLinkClick: (String) -> Unit,
    onCarSelected: (Car) -> Unit,
    onTextInput: (String) -> Unit,
    onTextSubmit: (String) -> Unit,
    onPermissionsResult: (Array<String>, Int) -> Unit
) {
    // The route is passed as a lambda, so the VehicleItem is decoded from this entry's arguments
    // only when ServiceScreen calls it.
    animatedComposable<VehicleItem> { backStackEntry ->
        ServiceScreen(
            showBack = onBack,
            navigateBack = { navController.popBackStack() },
            registerForActivityResult = {
                navController.navigate(
                    route = EditVehicleImages(it)
                )
            },
            onPermissionsResult = onPermissionsResult,
            onLinkClick = onLinkClick,
            onCarSelected = onCarSelected,
            route = { backStackEntry.toRoute<VehicleItem>() },
            onTextInput = onTextInput,
            onTextSubmit = onTextSubmit,
            navigateToMileageEditing = { navController.navigate(VehicleItemMileage(it)) }
        )
    }
    animatedComposable<EditVehicleImages> {
        VehicleImagesScreen(
            { navController.popBackStack() },
            { navController.popBackStack() }
        )
    }
    // Declared with dialog, so it is shown over the vehicle item screen instead of replacing it.
    dialog<VehicleItemMileage> {
        MileageDialog(
            onDismissRequest = { navController.popBackStack() },
            onNextRequest = { navController.popBackStack() }
        )
    }
}
