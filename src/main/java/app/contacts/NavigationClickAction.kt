/*
 * Turns a tap on a contact's navigation button into a NavigateToRoute event in the view model's
 * state, then reports it to Yandex Metrica. The destination is the contact's building at
 * buildingIndex when one exists; otherwise it is the contact itself, using its map location.
 */
package app.contacts

import app.contacts.ContactsState.ContactsEvent
import app.contacts.ContactsState.Section
import app.logging.Logger
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics

class NavigationClickAction(
    private val viewModel: ContactsViewModel,
) : Function2<Int, Int, Unit> {
    override fun invoke(
        itemIndex: Int,
        buildingIndex: Int,
    ) {
        // Returns with no state change and no report when the current page is not a Contact
        // section or itemIndex is out of range.
        val section = viewModel.uiState.value.pages[viewModel.uiState.value.page]
        val contact =
            section
                .let { (it as? Section.Contact)?.items }
                ?.getOrNull(itemIndex) ?: return

        var eventName = ""
        viewModel.stateFlow.update { state ->
            val building = contact.buildings.getOrNull(buildingIndex)
            val destinationName =
                if (building == null) {
                    contact.title
                } else {
                    // For example, contact "Office" with building "Block B" gives "Office - Block
                    // B". When the building title equals the contact title, only the contact title
                    // is used.
                    buildString {
                        append(contact.title)
                        if (contact.title != building.title) {
                            append(" - ", building.title)
                        }
                    }
                }
            // A found building's entrance takes priority; with no building at that index, the
            // contact's map location is used.
            val entrance =
                building?.entrance
                    ?: contact.mapProperties.location
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            // Assigned inside the update lambda and read after update returns, so the report uses
            // the name from the run whose state was committed.
            eventName = "CONT-NAVI-$destinationName-CLICK"

            state.copy(
                event =
                    ContactsEvent.NavigateToRoute(
                        lat = entrance.latitude,
                        lng = entrance.longitude,
                        label = destinationName,
                    ),
            )
        }
        Logger.debug("Analitycs: log - $eventName")
        YandexMetrica.reportEvent(eventName)
    }
}
