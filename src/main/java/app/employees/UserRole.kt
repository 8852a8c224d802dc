package app.employees

import ru.zennetix.base.AnalyticsEvent

/** Parts of the staff lists' analytics event names. */
enum class UserRole : AnalyticsEvent.Name { STAFF, STAFFALL, STAFFWORK, STAFFFAVORITES, STAFFCLICK }
