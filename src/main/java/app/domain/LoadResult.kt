package app.domain

import app.model.Region

/**
 * A when over this sealed type must handle both data and notification results.
 */
sealed interface LoadResult {
    data class DataResult(
        val region: Region,
        val driveways: Driveways,
        val blockPostList: List<AppSettingsRepositoryImpl>
    ) : LoadResult

    data class NotificationResult(val title: String, val text: String) : LoadResult
}
