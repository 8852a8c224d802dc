/*
 * Takes location fixes for an inventory item, stores the first real one in the view model and
 * starts the save that the pending submit mode selects, then stops listening.
 */
package app.inventory.item

import app.notification.Logger
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build

class GeoLocationListener(
    val viewModel: InventoryItemViewModel,
    val locationManager: LocationManager,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // Mock fixes return early without unregistering, so updates keep coming until a real fix
        // arrives; API 31 replaced isFromMockProvider with isMock.
        if ((Build.VERSION.SDK_INT >= 31 && location.isMock)
            || (Build.VERSION.SDK_INT < 31 && location.isFromMockProvider)
        ) {
            return
        }

        viewModel.locationJob?.cancel(null)
        viewModel.requestedLocation = location
        Logger.instance.log("GEO: геолокация изменилась (lat - ${location.latitude}, lng - ${location.longitude}, provider - ${location.provider})")

        // SubmitModeNone saves nothing; reject passes its comment with false, and watermark passes
        // its comment with true.
        when (val mode = viewModel.submitMode) {
            InventoryItemViewModel.SubmitMode.SubmitModeNormal -> {
                viewModel.saveItem(null, true)
            }

            is InventoryItemViewModel.SubmitMode.SubmitModeReject -> {
                viewModel.saveItem(mode.comment, false)
            }

            InventoryItemViewModel.SubmitMode.SubmitModeNone -> {
            }

            is InventoryItemViewModel.SubmitMode.SubmitModeWatermark -> {
                viewModel.saveItem(mode.comment, true)
            }
        }

        locationManager.removeUpdates(this)
    }
}
