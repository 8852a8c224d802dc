/*
 * Fetches an image through Coil's shared loader on the IO dispatcher and re-encodes it as lossless
 * PNG bytes for the caller.
 */
package app.repository

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

suspend fun CacheRepositoryImpl.loadImage(imageKey: String) = withContext(Dispatchers.IO) {
    val imageLoader = Coil.imageLoader(app)
    val request = ImageRequest.Builder(app)
        .data(imageKey)
        .build()
    // runBlocking holds this IO thread until the request finishes.
    val result = runBlocking { imageLoader.execute(request) }
    // A null drawable or one that is not a BitmapDrawable makes this cast throw.
    val bitmap = (result.drawable as BitmapDrawable).bitmap
    val byteArrayOutputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    byteArrayOutputStream.toByteArray()
}
