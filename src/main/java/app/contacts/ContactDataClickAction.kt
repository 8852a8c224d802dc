/*
 * Handles a tap on one contact detail. It finds the entry in the page now shown, reports an
 * analytics event only when the region is SPB, and then posts an OpenLink event into the view
 * model's state flow. As a two-argument function object it can be passed directly as the
 * onContactDataClick callback.
 */
package app.contacts

import app.contacts.ContactsState.ContactsEvent
import app.contacts.ContactsState.Section
import app.logging.Logger
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.update
import ru.zennetix.base.Analytics
import app.domain.Region

class ContactDataClickAction(
    private val viewModel: ContactsViewModel,
) : Function2<Int, Int, Unit> {
    override fun invoke(
        infoGroupIndex: Int,
        contactDetailIndex: Int,
    ) {
        val uiState = viewModel.uiState.value
        val section = uiState.pages[uiState.page]
        // Returns without emitting any event when the current page is not a Contact section or
        // infoGroupIndex is outside its infoItems.
        val contactInfos =
            section
                .let { (it as? Section.Contact)?.infoItems }
                ?.getOrNull(infoGroupIndex) ?: return

        val dataInfo = contactInfos.entries[contactDetailIndex]
        when (viewModel.selectedRegion) {
            Region.SPB -> {
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // Groups 0 and 1 have their own action types; any other index, such as 5, gets
                // OtherGroupClick.
                val analyticsAction = when (infoGroupIndex) {
                    0 -> Analytics.Action.FirstGroupClick(dataInfo.value)
                    1 -> Analytics.Action.SecondGroupClick(dataInfo.value)
                    else -> Analytics.Action.OtherGroupClick(dataInfo.value)
                }
                Logger.debug("Analitycs: log - " + analyticsAction.eventName)
                YandexMetrica.reportEvent(analyticsAction.eventName)
            }

            Region.LO, null -> {}
        }
        // The link is the group title joined directly to the entry value, with no separator.
        viewModel.stateFlow.update { it.copy(event = ContactsEvent.OpenLink("${contactInfos.title}${dataInfo.value}")) }
    }
}
