package app.domain

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageResult
import coil.request.SuccessResult
import java.io.ByteArrayOutputStream

/** A loaded client photo as the bytes a saved contact carries; null when it did not load. */
fun ImageResult.iconBytes(): ByteArray? = (this as? SuccessResult)?.drawable?.toBitmap()?.let { bitmap ->
    ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
