package app.parking.screen

import ru.zennetix.base.AnalyticsEvent

/** The vehicle card's analytics keys: the card, the vehicle's type, and moving it to or from the archive. */
enum class AnalyticsAction : AnalyticsEvent.Name {
    MYTECH, TYPETECH, ARCHIVE, ADD, REMOVE
}
