/*
 * Builds VehicleData by fetching the current region and the full vehicle record at the same time,
 * then combining the two.
 */
package app.domain

import app.repository.ApiRequests
import app.repository.RemoteRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VehicleInfoFetcher(
    private val regionRepository: GetRegionUseCase,
    private val vehicleRepository: RemoteRepository
) {
    suspend fun getVehicleInfo(vehicleId: String): VehicleData = coroutineScope {
        val currentRegionDeferred = async { regionRepository.getRegion(false) }
        val vehicleDeferred = async {
            val vehicleInfo = vehicleRepository.fetchFullInfo(id = vehicleId)
            // The barrier number is kept only when the current user has isDeptOne set; otherwise,
            // or when no user is set, it is replaced with null.
            return@async vehicleInfo.withThroughBarrierNumber(if (ApiRequests.currentUser?.isDeptOne ?: false) vehicleInfo.throughBarrierNumber else null)
        }
        val currentRegion = currentRegionDeferred.await()
        val vehicle = vehicleDeferred.await()
        // currentRegion!! throws when getRegion returns null.
        return@coroutineScope VehicleData(Region.valueOf(currentRegion!!), vehicle)
    }

}
