package app.spares

import ru.zennetix.base.AnalyticsEvent

/** The event's section key. */
fun AnalyticsEvent.Builder.type(key: AnalyticsEvent.Name) = add(key)

/** A screen view is logged with the time the screen was shown. */
fun AnalyticsEvent.Builder.screenView() = addTimestamp()
