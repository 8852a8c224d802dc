package sid.sdk.ui.utils.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import core.SIDDimens

/**
 * Получает параметры из Dimens в зависимости от настроек текущего устройства пользователя.
 */
@Composable
fun Arrangement.getHorizontalArrangementFromDeviceSetup() = when {
    // With enlarged scaling, items are packed at the start instead of centred with a fixed 24 gap.
    isDeviceScreenScaleWasChanged() -> Arrangement.Start
    else -> Arrangement.spacedBy(SIDDimens.Dimen24, alignment = Alignment.CenterHorizontally)
}

/**
 * Проверяет, увеличены ли масштаб шрифта или плотность экрана с учётом соотношения сторон экрана.
 */
@Composable
fun isDeviceScreenScaleWasChanged(): Boolean {
    val metrics = LocalContext.current.resources.displayMetrics
    val fontScale = LocalDensity.current.fontScale
    val density = LocalDensity.current.density
    val screenWidth = metrics.widthPixels
    val screenHeight = metrics.heightPixels
    val aspectRatio =
        screenWidth.toFloat() / screenHeight.toFloat()
    // Example: 1080x2400 gives a ratio of 0.45, which is below 0.85. At fontScale 1.0 and density
    // 2.75 this is false. Raising fontScale to 1.3 makes it true.
    return (!(aspectRatio >= 0.85f) || (fontScale >= 2f && density >= 3.3f)) &&
            ((fontScale > 1f || density > 3.5f) || aspectRatio <= 0.44f)
}
