/*
 * Serializable navigation route that carries the id of the offer to load.
 */
package app.article

import kotlinx.serialization.Serializable

@Serializable
data class Offer(val id: Long)
