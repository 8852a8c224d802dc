/*
 * Holds the current cache, region and icon choices together with the cache and icon lists to
 * choose from.
 */
package app.domain

import app.repository.AppIcon

data class AppSettingsData(
    val cache: Cache,
    val cacheVariants: List<Long>,
    val region: Region,
    val autoIcon: Boolean,
    val currentIcon: AppIcon,
    val appIcons: List<AppIcon>
)
