/*
 * Type-safe navigation route for one item: an id plus an optional source.
 */
package app.manager.review

import kotlinx.serialization.Serializable

@Serializable
data class ManagerItem(
    val id: String,
    val source: String? = null
)
