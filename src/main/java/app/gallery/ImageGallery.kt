/*
 * Serializable gallery arguments: image URLs and a starting page, default 0.
 */
package app.gallery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.gallery.ImageGallery")
internal data class ImageGallery(val images: List<String>, val index: Int = 0)
