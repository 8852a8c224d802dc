package app.effects

import android.content.Context
import app.common.IntentUtils
import app.login.PhoneUIState
import app.nav.destination.DismissFragmentAction
/**
 * What the phone screen's events do: the code screen gets the phone and the MTS ID session (empty for an SMS code),
 * a sign-in with no code closes the login, the call button dials the dealer.
 */
class ScreenEffects(
    private val context: Context,
    private val dismissFragmentAction: DismissFragmentAction?,
    private val navigateToContacts: () -> Unit,
    private val navigateToCode: (phone: String, uid: String) -> Unit,
) : (PhoneUIState.PhoneEvent) -> Unit {
    override fun invoke(event: PhoneUIState.PhoneEvent) {
        when (event) {
            is PhoneUIState.PhoneEvent.NavigateToCode -> navigateToCode(event.phone, event.uid.orEmpty())
            PhoneUIState.PhoneEvent.NavigateNext -> dismissFragmentAction?.invoke()
            PhoneUIState.PhoneEvent.CallPhone -> IntentUtils.callDefaultPhone(context)
            PhoneUIState.PhoneEvent.NavigateToContacts -> navigateToContacts()
        }
    }
}
