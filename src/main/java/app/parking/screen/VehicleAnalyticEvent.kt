package app.parking.screen

import ru.zennetix.base.AnalyticsEvent

/** The vehicle card's history analytics keys: a history opened from the card's menu, and which (insurance, service). */
enum class VehicleAnalyticEvent : AnalyticsEvent.Name {
    HISTORY, INSURANCE, STO
}
