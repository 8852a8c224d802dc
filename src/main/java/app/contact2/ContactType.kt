package app.contact2

import ru.zennetix.base.AnalyticsEvent

/** Parts of the manager screens' analytics event names. */
enum class ContactType : AnalyticsEvent.Name { FEEDBACK }
