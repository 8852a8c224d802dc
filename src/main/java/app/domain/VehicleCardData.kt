package app.domain

import app.repository.RegionSelectionStore
import app.repository.RemoteRepository
import app.vehicle.VehicleFullInfo

/** The vehicle card's data: the vehicle and the client's region, which decides the region-only blocks. */
class VehicleCardData(val info: VehicleFullInfo, val region: Region)

suspend fun RemoteRepository.fetchVehicleInfo(id: String): VehicleCardData {
    val regions = RegionSelectionStore.instance ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }
    return VehicleCardData(fetchFullInfo(id), regions.state)
}
