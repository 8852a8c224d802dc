/*
 * Holds the profile settings screen state as one immutable value, including loading and visibility
 * flags, personal and contact fields, and the address list. Two nested sealed hierarchies describe
 * the event to act on and the dialog to show, and each of those is nullable in the state.
 */
package app.profile.settings

/**
 * The defaults describe an initial loading state: loading is true, data is hidden, the delete
 * button is shown, and there are no addresses, event or dialog.
 */
data class ProfileSettingsUIState(
    val loading: Boolean = true,
    val showData: Boolean = false,
    val image: String? = null,
    val subtitle: String? = null,
    val isModeration: Boolean = false,
    val name: String? = null,
    val birthday: String? = null,
    val showDeleteButton: Boolean = true,
    val phone: String? = null,
    val email: String? = null,
    val addresses: List<ProfileAddressModel> = listOf(),
    val dialog: Dialog? = null,
    val event: ProfileEvent? = null,
    val showFireworkAnimation: Boolean = false,
    val fullName: String? = null,
) {
    /** Name and birthday are both filled: the personal data section no longer opens the editor. */
    val isProfileComplete: Boolean get() = fullName != null && birthday != null


    /**
     * These are screen events; the data cases carry the values an editor or dialog needs.
     */
    sealed class ProfileEvent {

        data object Login : ProfileEvent() {

            override fun toString(): String {
                return "Login"
            }
        }

        /**
         * Name parts and birthday may be null; gender is a plain Int.
         */
        data class EditProfileData(
            val isPreRegistration: Boolean,
            val firstName: String?,
            val lastName: String?,
            val surName: String?,
            val birthday: String?,
            val gender: Int
        ) : ProfileEvent()

        data class EditEmail(
            val email: String?
        ) : ProfileEvent()

        data class EditAddress(
            val address: String?
        ) : ProfileEvent()

        class EditImage() : ProfileEvent() {

            /**
             * Any two EditImage instances are equal because the class has no fields. This keeps
             * the class consistent with the constant hashCode below.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                return other is EditImage
            }

            override fun hashCode(): Int {
                return 0
            }

            override fun toString(): String {
                // The text is fixed and always reads image=null.
                return "EditImage(image=${null})"
            }
        }

        data object NavigateBack : ProfileEvent() {

            override fun toString(): String {
                return "NavigateBack"
            }
        }

        data class LogoutDialog(
            val text: String
        ) : ProfileEvent()
    }

    /**
     * A state holds at most one of these dialogs at a time.
     */
    sealed class Dialog {

        data class Error(
            val text: String
        ) : Dialog()

        data class ErrorWithRepeatButton(
            val text: String
        ) : Dialog()

        data object CreateUser : Dialog() {

            override fun toString(): String {
                return "CreateUser"
            }
        }

        data object DeleteUser : Dialog() {

            override fun toString(): String {
                return "DeleteUser"
            }
        }

        /**
         * Unlike the state's nullable phone and email, both values here must be non-null.
         */
        data class EditContacts(
            val phone: String,
            val email: String
        ) : Dialog()
    }
}
