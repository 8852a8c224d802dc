package app.addvehicle.type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.addvehicle.AddVehiclePageState
import ru.zennetix.ui.vehicle.AddVehicleType
import vehicle.photo.PhotoScreen
import vehicle.photo.VehiclePhotoViewModel

/**
 * The first page of adding a vehicle: a VIN typed in or a photo of the registration document. Next
 * goes on with the photo (its uploaded URL) when there is one, else with the VIN.
 */
@Composable
fun VinForm(
    page: MutableState<AddVehiclePageState>,
    viewModel: VehiclePhotoViewModel? = null,
    navigateNext: (AddVehicleType, String) -> Unit,
) {
    PhotoScreen(page, viewModel ?: viewModel()) { vin, image ->
        if (image != null) navigateNext(AddVehicleType.DOCUMENT, image.toString()) else navigateNext(AddVehicleType.VIN, vin)
    }
}
