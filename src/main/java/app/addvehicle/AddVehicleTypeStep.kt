package app.addvehicle

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavBackStackEntry
import app.addvehicle.type.VinForm

/**
 * Content of the first page, where the vehicle type is chosen
 *
 * @param viewModel methods and fields, responsible of adding vehicles
 * @param pages a map with a state for each page
 */
fun addVehicleTypeStep(
    viewModel: AddVehicleViewModel,
    pages: SnapshotStateMap<Int, MutableState<AddVehiclePageState>>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    BackHandler(onBack = viewModel::onBack)
    VinForm(pages[0]!!, null, viewModel::nextPage)
}
