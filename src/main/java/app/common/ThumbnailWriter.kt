package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import java.io.File

/**
 * Writes the gallery's thumbnails (GalleryImageCacheLambda): the picture at a path, cut to a square
 * and scaled, saved as JPEG at the given output path.
 */
object ThumbnailWriter {
    private const val SIZE = 200

    /** Returns [outPath] once written; null when [path] can't be decoded. [id] is the picture's media id. */
    fun createThumbnail(path: String, id: Long, outPath: String): String? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, SIZE, SIZE)
        File(outPath).outputStream().use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return outPath
    }
}
