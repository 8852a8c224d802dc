/*
 * Serializable value, stored under a fixed serial name, holding one optional address that defaults
 * to null.
 */
package app.profile.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.profile.settings.EditProfileAddress")
data class EditProfileAddress(val address: String? = null)
