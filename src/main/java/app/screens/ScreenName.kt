package app.screens

import ru.zennetix.base.AnalyticsEvent

/** The screens of this package as analytics keys. */
enum class ScreenName : AnalyticsEvent.Name {
    NOTIFICATIONS,
}
