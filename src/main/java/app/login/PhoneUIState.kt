/*
 * Immutable snapshot of the phone-entry screen that the view model replaces through copy. The
 * event and dialog fields stay set until the view model clears them.
 */
package app.login

import app.agreements.UserAgreementsModel

data class PhoneUIState(
    val loading: Boolean = false,
    val phone: String = "",
    val agreementsApproved: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val showPhoneConsent: Boolean = true,
    val event: PhoneEvent? = null,
    val dialog: PhoneDialog? = null
) {
    /**
     * NavigateToCode carries a nullable uid alongside the number.
     */
    sealed interface PhoneEvent {
        data class NavigateToCode(val uid: String?, val phone: String) : PhoneEvent
        data object NavigateNext : PhoneEvent
        data object CallPhone : PhoneEvent
        data object NavigateToContacts : PhoneEvent
    }

    sealed interface PhoneDialog {
        data class AuthError(val text: String) : PhoneDialog
        data class Message(val text: String) : PhoneDialog
        data class Agreements(val userAgreements: UserAgreementsModel) : PhoneDialog
    }
}
