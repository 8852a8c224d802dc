/*
 * Serializable pair of an id and a rating that defaults to zero.
 */
package app.manager.review

import kotlinx.serialization.Serializable

@Serializable
data class ManagerReview(
    val id: String,
    val rating: Float = 0f
)
