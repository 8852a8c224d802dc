package app.domain

import app.repository.CacheRepositoryImpl
import app.repository.DataRepository
import app.repository.RegionSelectionStore
import app.repository.AppIcon
import app.repository.switchIcon
import core.AppIconType

/**
 * What the app settings show and change on this device: the media cache (its size and the chosen limit among
 * the presets), the region, the launcher icon (chosen by hand, or the server's when the automatic change is on).
 */
class SettingsDataSources {
    private val cache: ParkingStore get() = CacheRepositoryImpl.getInstance()
    private val data: DataRepository get() = DataRepository.instance!!

    data class CacheInfo(val size: Long, val count: Long)

    /** The cache limit's presets (bytes) and the launcher icons offered, with what is set now. */
    data class Settings(
        val timeslotIds: List<Long>, val icons: List<AppIconType>, val region: Region,
        val cache: CacheInfo, val autoIcon: Boolean, val currentIcon: AppIconType,
    )

    /** Read through the first commit's [AppSettingsDataFetcher]. */
    suspend fun loadSettings(): Settings = AppSettingsDataFetcher().getAppSettingsData().let { settings ->
        Settings(
            timeslotIds = settings.cacheItems,
            icons = settings.autoIconChangeVariants.map { AppIconType.of(it) },
            region = settings.current_region?.let { Region.valueOf(it) }
                ?: (RegionSelectionStore.instance ?: RegionSelectionStore().also { RegionSelectionStore.instance = it }).state,
            cache = settings.cache_items_info.let { CacheInfo(it.size, it.maxSize) },
            autoIcon = settings.auto_icon_change,
            currentIcon = AppIconType.of(settings.app_icon),
        )
    }

    suspend fun loadCache(): CacheInfo = cache.loadItems().let { CacheInfo(it.size, it.maxSize) }

    /** [bytes] is one of the presets; a smaller limit empties the cache. */
    suspend fun setCacheLimit(bytes: Long): CacheInfo {
        cache.scheduleRefresh(bytes)
        return loadCache()
    }

    suspend fun clearCache(): CacheInfo {
        cache.clearCache()
        return loadCache()
    }

    /** The launcher shows [icon] from now on. */
    fun selectIcon(icon: AppIconType) {
        data.app2.switchIcon(icon.appIcon)
        data.setAppIcon(icon.appIcon)
    }

    /** Switching the automatic change on takes the server's icon at once (the first commit's use case); the icon it shows now is returned. */
    suspend fun setAutoIcon(enabled: Boolean): AppIconType {
        val result = BiometricToggleUseCase().setBiometricEnabled(enabled)
        if (result is ToggleResult.Index) data.app2.switchIcon(AppIcon.icons[result.index])
        return AppIconType.of(data.getAppIcon())
    }
}
