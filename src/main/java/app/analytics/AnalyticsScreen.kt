package app.analytics

import ru.zennetix.base.AnalyticsEvent

/** The screens that start analytics event names. */
enum class AnalyticsScreen : AnalyticsEvent.Name {
    BONUSPAY, ITEM, SHARE, MYTECHGALLERY,
}
