package app.domain

import app.repository.AppIcon

/** What the app settings show (AppSettingsDataFetcher): the media cache and its limit's presets, the region, the launcher icons. */
data class AppSettings(
    val cache_items_info: Cache,
    val cacheItems: List<Long>,
    val current_region: String?,
    val app_icon: AppIcon,
    val auto_icon_change: Boolean,
    val autoIconChangeVariants: Array<AppIcon>,
)
