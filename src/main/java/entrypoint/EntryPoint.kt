package entrypoint

import ru.zennetix.base.AnalyticsEvent

/** Where the garage list was opened from, for its analytics: the garage itself, or picking a car for a booking. */
enum class EntryPoint : AnalyticsEvent.Name {
    LISTTECH, CARCHOOSE
}
