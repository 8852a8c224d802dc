package app.profile

import ru.zennetix.base.AnalyticsEvent

/** The parts of the app that the profile's analytics events name. */
enum class ScreenSection : AnalyticsEvent.Name {
    PROFILE,
}
