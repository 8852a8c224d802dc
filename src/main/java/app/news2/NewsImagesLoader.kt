package app.news2

import android.content.Context
import app.repository.CacheRepositoryImpl
import C4.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class NewsImagesLoader(
    private val imageUrls: List<String>,
    private val context: Context
) {

    suspend fun loadImages(): List<ImageSize> {
        // Results keep imageUrls order; one failed load cancels the others and the exception
        // reaches load().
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
            val request = h_2.a_2(context).apply {
                c = url
            }.a()
            val result = il.d(request)
            // A missing drawable throws here, failing the whole batch.
            val d = result.a()!!
            return ImageSize(url, d.intrinsicWidth, d.intrinsicHeight)
        }
    }
}
