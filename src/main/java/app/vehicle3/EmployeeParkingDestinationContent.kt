package app.vehicle3

import S3.NavBackStackEntry2
import S3.NavController2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import b0.AnimatedContentScope
import app.ui.parking.ParkingPeriodScreen

class EmployeeParkingDestinationContent(private val navController: NavController2) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry2) {
        // Both callbacks are remembered by navController, so the screen gets the same instances
        // across recompositions until the controller changes.
        ParkingPeriodScreen(

            popBackStack = remember(navController) { PopBackStackAction(navController) },
            onCreateVehicleClicked = remember(navController) { VehicleRequestHandler(navController) },
            null

            )
    }
}
