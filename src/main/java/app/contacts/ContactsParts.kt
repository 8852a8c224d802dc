package app.contacts

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.common.IntentUtils
import app.contacts.ContactsState.ContactsEvent
import app.style.TextStyles

/** Carries out the contacts screen's events: a link opens, a route opens in a maps app, back leaves the screen. */
class ComposeAction(
    private val onContactsEvent: () -> Unit,
    private val context: Context,
) : (ContactsEvent) -> Unit {
    override fun invoke(event: ContactsEvent) {
        when (event) {
            is ContactsEvent.OpenLink -> IntentUtils.openUrl(context, event.link)
            is ContactsEvent.NavigateToRoute -> IntentUtils.openRoute(context, event.lat, event.lng, event.label)
            ContactsEvent.NavigateBack -> onContactsEvent()
        }
    }
}

/** The header's title. */
@Composable
fun ContactsTitle() {
    BasicText("Контакты", style = TextStyles.heading)
}

/** The tabs' content: the page of the selected tab (dealers with their contact data, or the ways to get there). */
class ContactPagesLambda(
    private val state: ContactsState,
    private val onContactPageChanged: (Int) -> Unit,
    private val onContactDataClick: (Int, Int) -> Unit,
    private val onNavigationClick: (Int, Int) -> Unit,
    private val onDrivewayPageChanged: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ContactsContent(
            state = state,
            onPageSelected = onContactPageChanged,
            onContactClick = onNavigationClick,
            onInfoClick = onContactDataClick,
            onDrivewayClick = onDrivewayPageChanged,
        ).invoke(PaddingValues())
    }
}
