/*
 * Saves the automatic-icon preference and, when settings are enabled and the fetched icon differs
 * by reference from the current one, applies it and reports its position.
 */
package app.domain

import app.repository.AppIcon
import app.repository.DataRepository

class BiometricToggleUseCase {
    private val settings = DataRepository.instance!!

    suspend fun setBiometricEnabled(enabled: Boolean): ToggleResult {
        settings.prefs.isAppAutoIcon = enabled
        if (!settings.isEnabled()) {
            return ToggleResult.Done
        }
        val property = settings.fetchAppIcon()
        if (property === settings.getAppIcon()) {
            return ToggleResult.Done
        }
        settings.setAppIcon(property)
        // indexOf gives -1 when the fetched icon is not in AppIcon.icons.
        return ToggleResult.Index(
            index = AppIcon.icons.indexOf(property)
        )
    }
}
