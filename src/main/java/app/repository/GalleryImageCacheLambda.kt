/*
 * Produces a thumbnail for a gallery image on the IO dispatcher, reusing a cached file when one
 * exists. The cache file name is built from the source path, its modification time and the
 * thumbnail size. A new thumbnail is written under a "#0" name and renamed to "#1" once written,
 * so only "#1" files count as cached.
 */
package app.repository

import app.domain.LocalImage
import app.logging.Logger2
import app.common.ThumbnailWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class GalleryImageCacheLambda(
    private val entry: LocalImage,
    private val repository: SessionRepository,
    private val thumbSize: Int
) {

    /**
     * Starts the work asynchronously and returns at once. The caller awaits the Deferred for the
     * result.
     */
    suspend operator fun invoke(scope: CoroutineScope): Deferred<LocalImage> {
        return scope.async(Dispatchers.IO) { GalleryImageFetcher(entry, repository, thumbSize)() }
    }

    private class GalleryImageFetcher(
        private val entry: LocalImage,
        private val repository: SessionRepository,
        private val thumbSize: Int
    ) {
        suspend operator fun invoke(): LocalImage {
            val id = entry.id
            val uri = entry.uri
            val file = File(uri)
            val sourcePath = file.path
            val lastModified = file.lastModified()
            // With thumbSize 200, the key is the path hash, then "d" and the modification time,
            // then "w200h200". Editing the source file changes its time and therefore the key, so
            // a stale thumbnail is not picked up.
            val key = "${sourcePath.hashCode()}d${lastModified}w${thumbSize}h$thumbSize"
            val dir = repository.thumbnailDir
            // "#0" marks a thumbnail still being written, "#1" a finished one
            val outFile = File(dir, "${key}#1")
            val thumbnail = if (outFile.exists()) {
                outFile.path
            } else {
                File(dir, "${key}#0").run {
                    // Creates the in-progress placeholder that the writer fills through outPath.
                    createNewFile()
                    try {
                        if (ThumbnailWriter.createThumbnail(
                                path = file.path,
                                id = id,
                                outPath = path
                            ) != null
                        ) {
                            renameTo(outFile)
                            outFile.path
                        } else null
                    } catch (ex: Exception) {
                        Logger2.e(ex)
                        null
                    }
                }
            }
            // When writing fails or throws, the image is still returned, with the original uri and
            // a null thumbnail.
            return LocalImage(uri, thumbnail, entry.id)
        }
    }
}
