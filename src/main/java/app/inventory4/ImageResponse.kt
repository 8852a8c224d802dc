/*
 * Carries a status flag with a URL that may be null.
 */
package app.inventory4

data class ImageResponse(
    val status: Boolean,
    val url: String?
)
