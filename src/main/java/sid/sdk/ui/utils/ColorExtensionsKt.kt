package sid.sdk.ui.utils

import Yb.b_2
import android.content.Context
import androidx.core.content.ContextCompat
import core.SdkDi
import core.SdkState
import app.core.ServiceMarker
import sid.sdk.ui.R

/**
 * Хранилище состояния UI, получаемое из контейнера зависимостей SDK.
 */
private val uiRamStorage: ServiceMarker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // A throwing initializer is not cached by lazy, so after a failed access the next one checks
    // initialisation again.
    if (SdkState.isNotInitialized()) {
        throw IllegalStateException(
            "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
        )
    }
    val container = SdkDi.containerOrNull()
        ?: throw IllegalStateException("Класс ${ServiceMarker::class.java} не инициализирован.}")
    (container.a as b_2).b.a(null, ServiceMarker::class, null) as ServiceMarker
}

/**
 * Возвращает цвет для текущей темы.
 * @param context Context, из которого берётся цвет по умолчанию.
 * @param color цвет, который возвращается вместо цвета темы, если задан.
 */
fun getColorByTheme(
    context: Context,
    color: Int? = null,
): Int {
    // Primary brand colour is the fallback when the config gives no dark or light theme colour.
    var textColor = ContextCompat.getColor(context, R.color.sid_design_core_color_primary_main)
    val config = uiRamStorage.getConfig()
    val darkMode = config.settings.themeColor.dark ?: textColor
    val lightMode = config.settings.themeColor.light ?: textColor
    val isDarkTheme = isDarkThemeClassic()

    // An explicit colour always overrides the theme colour, whatever the mode.
    textColor = when {
        color != null -> color
        isDarkTheme -> darkMode
        !isDarkTheme -> lightMode
        else -> textColor
    }
    return textColor
}
