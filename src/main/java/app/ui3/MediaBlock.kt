package app.ui3

/**
 * A picture or an embedded video inside an article's text: [id] is the inline-content key the text carries,
 * [data] the image's address or the embed's HTML, [ratio] its width over its height.
 */
data class MediaBlock(val id: String, val data: String, val ratio: Float, val type: MediaType) {
    enum class MediaType { IMAGE, VIDEO }
}
