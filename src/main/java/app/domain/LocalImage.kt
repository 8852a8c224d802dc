/*
 * Local image with a uri, an id and an optional thumbnail.
 */
package app.domain

data class LocalImage(
    val uri: String,
    val thumb: String?,
    val id: Long
)
