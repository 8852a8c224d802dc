/*
 * Serializable navigation route that opens one news item by id.
 */
package app.news

import kotlinx.serialization.Serializable

@Serializable
data class NewsItem(
    val id: Long,
)
