/*
 * Serializable value, stored under a fixed serial name, holding the name parts, birthday, gender
 * and pre-registration flag for profile editing. The primary constructor fills gender with 1 when
 * it is not given.
 */
package app.profile.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.profile.settings.EditProfile")
data class EditProfile(
    val isPreRegistration: Boolean,
    val firstName: String?,
    val lastName: String?,
    val surName: String?,
    val gender: Int = 1,
    val birthday: String?
) {
    /**
     * Takes the same values in a different parameter order and passes them to the primary
     * constructor.
     */
    constructor(
        firstName: String?,
        lastName: String?,
        surName: String?,
        birthday: String?,
        isPreRegistration: Boolean,
        gender: Int
    ) : this(isPreRegistration, firstName, lastName, surName, gender, birthday)
}
