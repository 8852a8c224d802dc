/*
 * Loads remote images through one shared Coil ImageLoader that uses the SDK's TLS-configured
 * OkHttp client and has a 10 MiB memory cache and a 10 MiB disk cache. The composable wraps
 * AsyncImage with a crossfade request. The Bitmap getters check the memory cache, then the disk
 * cache, then make a network request. The Context, the coroutine scopes and the loader's HTTP
 * pieces are resolved lazily from the SDK root scope, so each entry point throws
 * IllegalStateException until SdkInitializer reports initialization and RequestQueue returns a
 * main component. The first built loader is stored in a file-level variable and reused by every
 * later call.
 */
package sid.sdk.ui.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import core.RequestQueue
import core.SdkInitializer
import app.core.SdkScopes
import app.core.TlsConfigurator
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * [AsyncImage] с кешированием
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun AsyncImageWithCache(
    link: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.Companion.DefaultFilterQuality,
) {
    val applicationContext = LocalContext.current.applicationContext
    // The request is rebuilt on every recomposition, and crossfade(100) fades from the placeholder
    // to the image over 100 milliseconds.
    val request = ImageRequest.Builder(applicationContext)
        .data(link)
        .crossfade(100)
        .build()

    // imageLoaderWithCache is called on every recomposition, but after the first call it only
    // returns the stored loader.
    AsyncImage(
        model = request,
        imageLoader = imageLoaderWithCache(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}

/**
 * Получить [Bitmap] из кеша ([ImageLoader] & [DiskCache])
 */
suspend fun getPictureFromCache(url: String): Bitmap? {
    // The memory cache is looked up with the raw URL string as its key, and a hit returns at once
    // without touching the disk or the network.
    imageLoaderWithCache().memoryCache?.get(MemoryCache.Key(url))?.let { return it.bitmap }
    // The disk snapshot is also keyed by the URL. use closes the snapshot after its data path is
    // converted, and a null result falls through to the network.
    imageLoaderWithCache().diskCache?.openSnapshot(url)?.use { snapshot -> snapshot.data.let(::toBitmap) }
        ?.let { return it }
    // When both caches miss, the request is built on the SDK-resolved context rather than a
    // composition context. A failed load gives a null drawable, so the function returns null.
    val request = ImageRequest.Builder(context).data(url).build()
    val drawable =
        imageLoaderWithCache().execute(request).drawable?.toBitmap()

    return drawable
}

/**
 * Получить [Bitmap] из кеша ([ImageLoader] & [DiskCache])
 */
@Suppress("ForbiddenComment")
fun getPictureFromCache(url: String, result: (Bitmap?) -> Unit) {
    // coroutineScopes is read before launch, so an uninitialized SDK throws to the caller
    // synchronously instead of inside the coroutine.
    coroutineScopes.getPrimaryScope().launch {
        result(
            getPictureFromCache(url),
        )
    }
}

/**
 * [ImageLoader] singleton
 */
private var imageLoader: ImageLoader? = null

/**
 * [ImageLoader] с кэшированием
 */
@Synchronized
internal fun imageLoaderWithCache(): ImageLoader = imageLoader ?: run {
    // Both lazy delegates are local to this block, so they only defer resolution until
    // configureClient runs while the loader is built. Each delegate repeats the initialization
    // guard.
    val okHttpClientBuilder: OkHttpClient.Builder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (SdkInitializer.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации " +
                    "библиотеки, прежде чем использовать методы.",
            )
        }
        val application = RequestQueue.getMainComponent()
            ?: throw IllegalStateException("Класс ${OkHttpClient.Builder::class.java} не инициализирован.}")
        application.scopes.rootScope.get<OkHttpClient.Builder>(null, OkHttpClient.Builder::class, null)
    }
    val tlsConfigurator: TlsConfigurator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (SdkInitializer.isNotInitialized()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации " +
                    "библиотеки, прежде чем использовать методы.",
            )
        }
        val application = RequestQueue.getMainComponent()
            ?: throw IllegalStateException("Класс ${TlsConfigurator::class.java} не инициализирован.}")
        application.scopes.rootScope.get<TlsConfigurator>(null, TlsConfigurator::class, null)
    }
    val builder = ImageLoader.Builder(context)
        .okHttpClient(
            tlsConfigurator.configureClient(okHttpClientBuilder).build(),
        )
        .memoryCachePolicy(CachePolicy.ENABLED)
        .memoryCache {
            // 10 * 1024 * 1024 is 10,485,760 bytes. With strong references enabled, entries stay
            // until the size limit evicts them.
            MemoryCache.Builder(context)
                .maxSizeBytes(10 * 1024 * 1024)
                .strongReferencesEnabled(true)
                .build()
        }
        .diskCachePolicy(CachePolicy.ENABLED)
        .diskCache {
            // The disk cache sits in the app cache directory. Because respectCacheHeaders is
            // false, stored entries are served regardless of the server's HTTP cache headers.
            DiskCache.Builder()
                .directory(context.cacheDir.resolve("sid_image_cache"))
                .maxSizeBytes(10 * 1024 * 1024)
                .build()
        }
        .respectCacheHeaders(false)
    // The loader is stored while the function's lock is still held, so concurrent first callers
    // build only one loader.
    builder.build().also {
        imageLoader = it
    }
}

/**
 * If this initializer throws, Kotlin's lazy stays unset and runs the initializer again on the next
 * access. This lets calls made after SDK initialization succeed.
 */
private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (SdkInitializer.isNotInitialized()) {
        throw IllegalStateException(
            "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации " +
                "библиотеки, прежде чем использовать методы.",
        )
    }
    val application = RequestQueue.getMainComponent()
        ?: throw IllegalStateException("Класс ${Context::class.java} не инициализирован.}")
    application.scopes.rootScope.get<Context>(null, Context::class, null)
}

/**
 * The scopes are resolved the same way as the context and serve only the callback variant of
 * getPictureFromCache.
 */
@Suppress("ForbiddenComment")
private val coroutineScopes: SdkScopes by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (SdkInitializer.isNotInitialized()) {
        throw IllegalStateException(
            "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации " +
                "библиотеки, прежде чем использовать методы.",
        )
    }
    val application = RequestQueue.getMainComponent()
        ?: throw IllegalStateException("Класс ${SdkScopes::class.java} не инициализирован.}")
    application.scopes.rootScope.get<SdkScopes>(null, SdkScopes::class, null)
}
