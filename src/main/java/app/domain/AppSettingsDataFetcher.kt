/*
 * Builds AppSettings by starting six loads at once inside one coroutineScope, then awaiting them
 * all and assembling the result. If any load fails, the scope cancels the rest and the error
 * propagates out of getAppSettingsData.
 */
package app.domain

import app.repository.AppIcon
import app.repository.CacheRepositoryImpl
import app.repository.DataRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Класс для асинхронного получения AppSettings
 */
class AppSettingsDataFetcher {
    val cacheStorage: ParkingStore = CacheRepositoryImpl.getInstance()
    val iconRepository: GetRegionUseCase = GetRegionUseCase()
    /**
     * Construction throws NullPointerException when DataRepository.instance is null.
     */
    val regionRepository: DataRepository = DataRepository.instance!!

    suspend fun getAppSettingsData(): AppSettings = coroutineScope {
        val cacheItemsInfoDeferred = async { cacheStorage.loadItems() }
        val cacheItemsDeferred = async { cacheStorage.getItems() }
        val currentRegionDeferred = async { iconRepository.getRegion(false) }
        val autoIconChangeDeferred = async { AppIcon.icons }
        val appIconDeferred = async { regionRepository.getAppIcon() }
        val iconEnabledDeferred = async { regionRepository.isEnabled()  }
        // Every call is already running, so the await order does not change the result, and the
        // total wait is that of the slowest call.
        val cacheItemsInfo = cacheItemsInfoDeferred.await()
        val cacheItems = cacheItemsDeferred.await()
        val currentRegion = currentRegionDeferred.await()
        val iconEnabled = iconEnabledDeferred.await()
        val appIcon = appIconDeferred.await()
        val autoIconChange = autoIconChangeDeferred.await()

        // auto_icon_change receives the isEnabled result, while the list held in autoIconChange
        // fills autoIconChangeVariants.
        return@coroutineScope AppSettings(
            cache_items_info = cacheItemsInfo,
            cacheItems = cacheItems,
            current_region = currentRegion,
            app_icon = appIcon,
            auto_icon_change = iconEnabled,
            autoIconChangeVariants = autoIconChange
        )
    }
}
