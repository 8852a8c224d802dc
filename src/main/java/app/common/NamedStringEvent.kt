package app.common

import ru.zennetix.base.AnalyticsEvent

/** A part of an analytics event name given as text (a service type code, for instance). */
data class NamedStringEvent(override val name: String) : AnalyticsEvent.Name
