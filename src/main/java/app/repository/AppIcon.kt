/*
 * Defines the closed set of launcher icons the app can show. Each is a singleton that pairs one
 * activity component in the app's package with an IconTheme and a short toString label. The icons
 * array is the shared list that getCurrentIcon walks to find the enabled component, and switchIcon
 * uses componentName to flip enabled states. Component names are built lazily on first access and
 * then reused.
 */
package app.repository

import android.content.ComponentName
import app.navhost.IconTheme

/**
 * Each icon is one launcher component of "ru.zennetix". Switching disables the current one and
 * enables the chosen one.
 */
sealed interface AppIcon {
    /**
     * Activity component whose enabled state in PackageManager marks this icon as the active one.
     */
    val componentName: ComponentName
    val theme: IconTheme

    /**
     * Array order is the probe order in getCurrentIcon: if two components were enabled at once,
     * the one listed earlier would be reported, with MainIcon checked first.
     */
    companion object AppIconHolder {
        val icons by lazy {
            arrayOf(MainIcon, ClassicIcon, TwentyFourFebruaryIcon, FourteenFebruaryIcon, EightMarchIcon, NineMayIcon, BlueIcon, NewYearIcon)
        }
    }

    data object ClassicIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivityClassic") }
        override val theme = IconTheme.CLASSIC
        override fun toString() = "Classic"
    }

    data object BlueIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivityAlt") }
        override val theme = IconTheme.BLUE
        override fun toString() = "Blue"
    }

    data object TwentyFourFebruaryIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivity23Feb") }
        override val theme = IconTheme.FEBRUARY_23
        override fun toString() = "TwentyFourFebruary"
    }

    data object FourteenFebruaryIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivity14Feb") }
        override val theme = IconTheme.FEBRUARY_14
        override fun toString() = "FourteenFebruary"
    }

    /**
     * Returned by getCurrentIcon as the fallback when no component reports an explicitly enabled
     * state.
     */
    data object MainIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivity") }
        override val theme = IconTheme.DEFAULT
        override fun toString() = "Main"
    }

    data object EightMarchIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivity8March") }
        override val theme = IconTheme.MARCH_8
        override fun toString() = "EightMarch"
    }

    data object NineMayIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivity9May") }
        override val theme = IconTheme.MARCH_9
        override fun toString() = "NineMay"
    }

    data object NewYearIcon : AppIcon {
        override val componentName by lazy { ComponentName("ru.zennetix", "ru.zennetix.viewModels.ui.MainActivityNewYear") }
        override val theme = IconTheme.NEW_YEAR
        override fun toString() = "NewYear"
    }

}
