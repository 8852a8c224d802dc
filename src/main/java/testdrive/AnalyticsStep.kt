package testdrive

import ru.zennetix.base.AnalyticsEvent

/** The test drive's analytics steps: the booking (TESTDRIVE), its date step shown, and the booking made. */
enum class AnalyticsStep : AnalyticsEvent.Name {
    TESTDRIVE, DATE, SHOW, FINAL
}
