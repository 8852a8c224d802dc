package sid.sdk.ui.utils.extensions

import androidx.compose.ui.graphics.Color

/**
 * Делает цвет прозрачным, если изображение загружено, иначе возвращает цвет с альфой 0.1.
 *
 * @param isLoaded загружено ли изображение.
 * @return отдаёт цвет с нужной альфой.
 */
fun Color.transparentIfLoaded(isLoaded: Boolean): Color {
    // A faint 10% placeholder is shown until the image loads. Once loaded, the colour is
    // transparent so the image shows through.
    return if (!isLoaded) {
        copy(alpha = 0.1f)
    } else {
        Color.Transparent
    }
}

/**
 * Делает цвет прозрачным, пока изображение загружается.
 *
 * @param isLoading загружается ли изображение.
 * @return отдаёт прозрачный цвет или исходный цвет.
 */
fun Color.transparentIfLoading(isLoading: Boolean): Color {
    // Hidden while loading, otherwise the receiver is returned unchanged.
    return if (isLoading) {
        Color.Transparent
    } else {
        this
    }
}
