/*
 * Either the loaded region, driveways and block posts, or a notification to show instead.
 */
package app.domain

import domain.ServiceGroup

sealed interface LoadResult {
    data class DataResult(
        val region: Region?,
        val driveways: Driveways,
        val blockPostList: List<ServiceGroup>
    ) : LoadResult {
        /**
         * Mapped again from each ServiceGroup on every access.
         */
        val blockPosts: List<BlockPost> get() = blockPostList.map(BlockPost::from)
    }

    data class NotificationResult(val title: String, val text: String) : LoadResult
}
