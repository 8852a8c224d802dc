package app.profile.settings

/**
 * The profile settings' state as ProfileSettingsViewModel writes it and ProfileSettingsScreen reads it: the client's
 * card (name, contacts, addresses), the open dialog and the one-time event the screen turns into navigation.
 */
data class ProfileSettingsUiState(
    val loading: Boolean = true,
    val name: String? = null,
    val subtitle: String? = null,
    val isModeration: Boolean = false,
    val fullName: String? = null,
    val birthday: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val image: String? = null,
    val addresses: List<ProfileAddressModel> = listOf(),
    val showDeleteButton: Boolean = true,
    val showFireworkAnimation: Boolean = false,
    val dialog: Dialog? = null,
    val event: ProfileEvent? = null,
) {
    /** The card shows once the load has answered. */
    val showData: Boolean get() = !loading

    /** Name and birthday are both filled: the personal data section no longer opens the editor. */
    val isProfileComplete: Boolean get() = fullName != null && birthday != null

    sealed class Dialog {
        data class ErrorDialog(val text: String) : Dialog()
        data class ErrorWithRepeatButtonDialog(val text: String) : Dialog()
        data object CreateUserDialog : Dialog()
        data object DeleteUserDialog : Dialog()
        data class EditContactsDialog(val phone: String, val email: String) : Dialog()
    }

    sealed class ProfileEvent {
        data class EditProfileDataEvent(
            val lastName: String?,
            val firstName: String?,
            val surName: String?,
            val dateOfBirth: String?,
            val isNewUser: Boolean,
            val gender: Int,
        ) : ProfileEvent()
        data class EditEmailEvent(val email: String) : ProfileEvent()
        data class EditAddressEvent(val address: String?) : ProfileEvent()
        data object NavigateBackEvent : ProfileEvent()
        data object LoginEvent : ProfileEvent()
        data class AuthRevokedEvent(val text: String) : ProfileEvent()
    }
}
