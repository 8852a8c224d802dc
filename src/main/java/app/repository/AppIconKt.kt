/*
 * Toggles launcher components through PackageManager and finds the active icon by probing
 * AppIcon.icons in order.
 */
package app.repository

import android.content.Context
import android.content.pm.PackageManager

fun Context.switchIcon(to: AppIcon) {
    val current = getCurrentIcon()

    with (packageManager) {
        // Disabling runs first, so switching to the current icon leaves it enabled; DONT_KILL_APP
        // keeps the process running.
        setComponentEnabledSetting(current.componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        setComponentEnabledSetting(to.componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }
}

fun Context.getCurrentIcon(): AppIcon {
    AppIcon.icons.forEach { icon ->
        if (packageManager.getComponentEnabledSetting(icon.componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return icon
        }
    }

    // Components never toggled report the default state rather than enabled, so a fresh install
    // reaches this check and gets MainIcon.
    return if (packageManager.getApplicationEnabledSetting("ru.zennetix") == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
        AppIcon.MainIcon
    } else {
        throw IllegalStateException("Ни один компонент не активирован")
    }
}
