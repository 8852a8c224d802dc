/*
 * Holds an image string together with its width and height.
 */
package app.news2

data class ImageSize(
    val image: String,
    val width: Int,
    val height: Int,
)
