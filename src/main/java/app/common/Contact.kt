package app.common

import androidx.core.graphics.drawable.toBitmap

/**
 * A person to save to the phone's contacts or share as a vCard. [phones] is the work number (an
 * extension after a comma is dialled after a pause), [icon] the photo as image bytes.
 */
data class Contact(
    val name: String,
    val org: String? = null,
    val title: String? = null,
    val mobile: String? = null,
    val phones: String? = null,
    val emails: String? = null,
    val urls: String? = null,
    val icon: ByteArray? = null,
) {
    constructor(name: String, phone: String?, icon: ByteArray?) : this(name, mobile = phone, icon = icon)
}

/**
 * The contact with [image] as its photo: image bytes as they are, or a loaded image (a Drawable,
 * or Coil's result holding one) as PNG bytes. Anything else, or null, leaves the photo out.
 */
fun Contact.withIcon(image: Any?): Contact {
    val drawable = when (image) {
        is ByteArray -> return copy(icon = image)
        is coil.request.ImageResult -> image.drawable
        is android.graphics.drawable.Drawable -> image
        else -> null
    } ?: return copy(icon = null)
    val bytes = java.io.ByteArrayOutputStream()
    drawable.toBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes)
    return copy(icon = bytes.toByteArray())
}
