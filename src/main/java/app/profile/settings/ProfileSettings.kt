package app.profile.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default of false gives ProfileSettings() as the plain start destination.
 */
@Serializable
@SerialName("ru.zennetix.ui.profile.settings.ProfileSettings")
data class ProfileSettings(val navigateToEditing: Boolean = false) {
    /** The view model's name of the flag: a new client's editor opens at once. */
    val isReadOnly: Boolean get() = navigateToEditing
}
