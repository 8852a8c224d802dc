package app.testdrive

import ru.zennetix.base.AnalyticsEvent

/** A step of the booking flow, added to the event's keys. */
internal fun AnalyticsEvent.Builder.step(key: AnalyticsEvent.Name) = add(key)
