/*
 * Immutable screen state that the view model replaces through copy. page indexes into pages, and
 * each Section carries a fixed title and its own item lists. event holds a pending navigation
 * request and dialog holds the error popup.
 */
package app.contacts

import app.contact.ui.ContactInfo
import app.contact.ui.ContactModel
import app.contact.ui.DrivewayModel

data class ContactsState(
    val loading: Boolean = true,
    val region: String? = null,
    val page: Int = 0,
    val pages: List<Section> = emptyList(),
    val event: ContactsEvent? = null,
    val dialog: Dialog? = null
) {
    /**
     * Sealed, so the content's when can cover both kinds exhaustively and treat a missing index as
     * null.
     */
    sealed class Section(val title: String) {
        data class Contact(
            val items: List<ContactModel> = emptyList(),
            val infoItems: List<ContactInfo> = emptyList()
        ) : Section("Контакты")

        data class Driveway(
            val items: List<DrivewayModel> = emptyList()
        ) : Section("Как проехать")
    }

    sealed interface Dialog {
        data class Error(val text: String? = null) : Dialog
    }

    sealed interface ContactsEvent {
        data object NavigateBack : ContactsEvent
        data class OpenLink(val link: String) : ContactsEvent
        data class NavigateToRoute(
            val lat: Double,
            val lng: Double,
            val label: String
        ) : ContactsEvent
    }
}
