/*
 * Fetches every URL at once on the IO dispatcher and returns their sizes in the same order as the
 * input list. An empty list gives an empty result. Because the fetches run inside coroutineScope,
 * one failure cancels the others and the exception passes to the caller.
 */
package app.news2

import android.content.Context
import app.repository.CacheRepositoryImpl
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class NewsImagesLoader(
    private val imageUrls: List<String>,
    private val context: Context
) {

    suspend fun loadImages(): List<ImageSize> {
        return coroutineScope {
            imageUrls.map { url ->
                async(Dispatchers.IO) {
                    val loader = SingleImageLoader(context, url)
                    loader.load()
                }
            }.awaitAll()
        }
    }

    private class SingleImageLoader(
        private val context: Context,
        private val url: String
    ) {
        suspend fun load(): ImageSize {
            val il = CacheRepositoryImpl.getInstance().imageLoader
            val request = ImageRequest.Builder(context).data(url).build()
            val result = il.execute(request)
            // A failed request with no drawable throws here, which fails the whole batch.
            val d = result.drawable!!
            return ImageSize(url, d.intrinsicWidth, d.intrinsicHeight)
        }
    }
}
