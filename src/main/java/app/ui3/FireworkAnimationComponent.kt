/*
 * Plays the firework GIF over the screen. After a fixed time it fades the GIF out and calls
 * onAnimationEnd. A coroutine sets a target alpha, animateFloatAsState tweens the image towards
 * it, and the same callback is also given to the Coil request.
 */
package app.ui3

import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.onAnimationEnd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.zennetix.R

/**
 * Компонент анимации фейерверка.
 */
@Composable
fun FireworkAnimationComponent(
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit
) {
    val context = LocalContext.current

    // 1. Создаем ImageLoader с поддержкой GIF для разных версий Android
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // API 28 and up decodes GIFs through ImageDecoder. Older versions use Coil's
            // GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // 2. Состояние прозрачности
    val alpha = remember { mutableStateOf(1f) }
    // Each change of the alpha target is tweened over 800 ms. The 1 → 0 drop fades the image over
    // that time.
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha.value,
        animationSpec = tween(durationMillis = 800)
    )

    // 3. Запуск таймера
    LaunchedEffect(LocalLifecycleOwner.current) {
        launch {
            // Timeline: the image is fully visible for 2200 ms. The fade then lasts 800 ms, so
            // onAnimationEnd fires about 3000 ms after start.
            delay(2200)
            alpha.value = 0f         // плавно скрываем
            // This delay matches the tween duration. A shorter one would call onAnimationEnd while
            // the image is still partly visible.
            delay(800)               // ждем завершения анимации прозрачности
            onAnimationEnd()
        }
    }

    // Coil also calls onAnimationEnd when the animated drawable reports its end. remember keeps
    // one wrapper lambda for each callback value.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(R.drawable.firework_t)
                .onAnimationEnd(remember(onAnimationEnd) { { onAnimationEnd() } })
                .build(),
            imageLoader = imageLoader
        ),
        contentDescription = null,
        modifier = modifier
            .alpha(animatedAlpha), // Плавное исчезновение здесь
        contentScale = ContentScale.Crop
    )
}
