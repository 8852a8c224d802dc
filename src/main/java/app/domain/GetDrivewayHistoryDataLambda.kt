package app.domain

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetDrivewayHistoryDataLambda(
    private val cachedDriveways: Driveways?,
    private val profileHolder: ProfileHolder,
    private val drivewayId: Int
) {
    /**
     * Starts all three loads before awaiting any of them, so they run concurrently. If one fails,
     * coroutineScope cancels the others and rethrows the error.
     */
    suspend operator fun invoke(): DrivewayHistoryData = coroutineScope {
        val drivewaysDef = async { getDrivewaysFromCacheOrServer() }
        val historyDef = async { getServices() }
        val regionDef = async { getRegion() }
        val driveways = drivewaysDef.await()
        val history = historyDef.await()
        val region = regionDef.await()
        return@coroutineScope DrivewayHistoryData(
            driveways, history, region
        )
    }

    /**
     * When non-null, the cached driveways skip the network call; fetchBalance runs only when
     * nothing is cached.
     */
    private suspend fun getDrivewaysFromCacheOrServer() =
        cachedDriveways ?: profileHolder.profileSource.fetchBalance()

    private suspend fun getServices() =
        profileHolder.settingsSource.fetchById(drivewayId)

    private suspend fun getRegion() =
        profileHolder.state.getRegion(false)
}
