package app.addvehicle

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.ui.vehicle.AddVehicleType
import ui.vehicledata.VehicleAddScreen

/**
 * Content of the second page, showing [VehicleAddScreen]
 *
 * @param viewModel methods and fields, responsible of adding vehicles
 * @param pages a map with a state for each page
 * @param onNextPage an object, responsible of navigating on the next page
 * @param onConfirm on data confirmation
 */
fun addVehicleDetailsStep(
    viewModel: AddVehicleViewModel,
    pages: SnapshotStateMap<Int, MutableState<AddVehiclePageState>>,
    onNextPage: (String) -> Unit,
    onConfirm: (AddVehicleType, String, Int, String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    BackHandler(onBack = viewModel::onBack)
    VehicleAddScreen(
        pages[1]!!,
        viewModel(),
        onNextPage,
        viewModel::onBack,
        onConfirm,
    )
}
