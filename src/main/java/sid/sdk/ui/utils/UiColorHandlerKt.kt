/*
 * Decides whether the SDK UI is dark by combining the color mode from the UI storage with the
 * system night flag: AUTO follows the system, while LIGHT and DARK override it. Both dependencies
 * are resolved lazily from the SDK container on first use, so the SDK must be initialized before
 * either function is first called. The Compose variant collects the mode as state and reads the
 * configuration from composition, so it recomposes when either changes. The classic variant reads
 * both values once, from the application context, at call time.
 */
package sid.sdk.ui.utils

import Yb.b_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import core.SdkDi
import core.SdkState
import app.core.ServiceMarker
import sid.sdk.ui.models.root.UIColorMode

/**
 * Собственный контекст приложения
 */
private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // If this check or the lookup throws, the lazy value stays unset and the next access tries
    // again.
    if (SdkState.isNotInitialized()) {
        throw IllegalStateException(
            "Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы."
        )
    }
    val container = SdkDi.containerOrNull()
        ?: throw IllegalStateException("Класс ${Context::class.java} не инициализирован.}")
    (container.a as b_2).b.a(null, Context::class, null) as Context
}

/**
 * Хранилище состояния UI
 */
private val uiRamStorage: ServiceMarker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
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
 * Определяет тему
 *
 * @return true, если тема темная
 */
@Composable
fun isDarkTheme(): Boolean {
    return when (uiRamStorage.uiColorMode.collectAsState().value) {
        UIColorMode.AUTO -> {
            val uiMode = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uiMode == Configuration.UI_MODE_NIGHT_YES
        }
        UIColorMode.LIGHT -> false
        UIColorMode.DARK -> true
    }
}

/**
 * Определяет тему в средах, где нет доступа к Compose-слою.
 *
 * @return true, если тема темная
 */
fun isDarkThemeClassic(): Boolean {
    // This is computed before the mode is checked, so even LIGHT and DARK make the context
    // resolve.
    val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (uiRamStorage.uiColorMode.value) {
        UIColorMode.AUTO -> {
            uiMode == Configuration.UI_MODE_NIGHT_YES
        }
        UIColorMode.LIGHT -> false
        UIColorMode.DARK -> true
    }
}
